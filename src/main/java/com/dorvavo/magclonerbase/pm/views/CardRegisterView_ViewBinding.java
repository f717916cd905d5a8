package com.dorvavo.magclonerbase.pm.views;

import android.view.View;
import android.widget.ImageView;

import com.dorvavo.magclonerbase.R;

public class CardRegisterView_ViewBinding {

	public CardRegisterView_ViewBinding(CardRegisterView target, View source) {
		target.mHeading = source.findViewById(R.id.card_register_heading);
		target.mCovers = new ImageView[]{source.findViewById(R.id.card_register_cover1),
				source.findViewById(R.id.card_register_cover2), source.findViewById(R.id.card_register_cover3)};
		source.findViewById(R.id.card_register_button_dismiss).setOnClickListener(new CardRegisterView_ViewBinding$3(this, target));
	}
}
