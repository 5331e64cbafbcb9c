package pl.renrolio.kitchencalculator.free.fragment;

import android.view.View;

class DonateClickListener implements View.OnClickListener
{
    final CalculatorFragment fragment;

    DonateClickListener(CalculatorFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view)
    {
        // Forwards to the host through the listener set on attach.
        fragment.listener.onDonateRequested();
    }
}
