/*
 * Unlike AndroidX, setAdapter here binds every position at once into a LinearLayout, with no
 * recycling or LayoutManager.
 */
package androidx.recyclerview.widget;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

/**
 * Stand-in for AndroidX RecyclerView (an AAR): a row of one bound view a position.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public class RecyclerView extends LinearLayout {
	public RecyclerView(Context context) {
		super(context);
	}

	public void setHasFixedSize(boolean hasFixedSize) {
	}

	public void setAdapter(Adapter adapter) {
		adapter.mRecyclerView = this;
		removeAllViews();
		for (int position = 0; position < adapter.getItemCount(); position++) {
			ViewHolder holder = adapter.onCreateViewHolder(this, 0);
			adapter.onBindViewHolder(holder, position);
			holder.itemView.setTag(holder);
			addView(holder.itemView);
		}
	}

	// Throws for a position past the last child, where AndroidX returns null.
	public ViewHolder findViewHolderForAdapterPosition(int position) {
		return (ViewHolder) getChildAt(position).getTag();
	}

	public abstract static class Adapter<VH extends ViewHolder> {
		private RecyclerView mRecyclerView;

		public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

		public abstract void onBindViewHolder(VH holder, int position);

		public abstract int getItemCount();

		public final void notifyDataSetChanged() {
			if (mRecyclerView != null)
				mRecyclerView.setAdapter(this);
		}
	}

	public abstract static class ViewHolder {
		public final View itemView;

		public ViewHolder(View itemView) {
			this.itemView = itemView;
		}
	}
}
