/*
 * Asks for a card's context menu, identified by an issue, a magazine or a list position.
 */
package com.dorvavo.magclonerbase.adapters.interfaces;

import android.view.View;

import com.dorvavo.magclonerreader.datamodel.*;

public interface OnPopupMenuCalled {
	void showPopupMenu(View v, Issue issue);

	void showPopupMenu(View v, Magazine magazine);

	void showPopupMenu(View v, int position);
}
