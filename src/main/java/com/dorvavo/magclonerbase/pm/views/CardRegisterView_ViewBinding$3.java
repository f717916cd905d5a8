package com.dorvavo.magclonerbase.pm.views;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CardRegisterView_ViewBinding$3 extends DebouncingOnClickListener {
    final CardRegisterView_ViewBinding binding;
    final CardRegisterView target;

    CardRegisterView_ViewBinding$3(CardRegisterView_ViewBinding binding, CardRegisterView cardRegisterView) {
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
