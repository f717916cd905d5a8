/*
 * Wires the register card by hand in ButterKnife's style. It stores the heading and the three
 * cover ImageViews in the target's package-visible fields and routes the dismiss button to
 * onClickDismiss.
 */
package com.dorvavo.magclonerbase.pm.views;

import android.view.View;
import android.widget.ImageView;

import com.dorvavo.magclonerbase.R;

import butterknife.internal.DebouncingOnClickListener;

public class CardRegisterView_ViewBinding {

	public CardRegisterView_ViewBinding(CardRegisterView target, View source) {
		target.mHeading = source.findViewById(R.id.card_register_heading);
		// Array order fixes the slot numbers, from cover1 as slot 0 to cover3 as slot 2, which
		// setCover and the presenter's indexes rely on.
		target.mCovers = new ImageView[]{source.findViewById(R.id.card_register_cover1),
				source.findViewById(R.id.card_register_cover2), source.findViewById(R.id.card_register_cover3)};
		source.findViewById(R.id.card_register_button_dismiss).setOnClickListener(new DismissClickListener(this, target));
	}

	static class DismissClickListener extends DebouncingOnClickListener {
		final CardRegisterView_ViewBinding binding;
		final CardRegisterView target;

		DismissClickListener(CardRegisterView_ViewBinding binding, CardRegisterView cardRegisterView) {
			this.binding = binding;
			this.target = cardRegisterView;
		}

		/**
		 * The debouncing base class ignores repeat clicks until the current one is handled, so dismiss
		 * runs once per tap.
		 */
		public void doClick(View view) {
			this.target.onClickDismiss();
		}
	}
}
