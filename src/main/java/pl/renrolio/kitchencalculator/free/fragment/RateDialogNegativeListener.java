package pl.renrolio.kitchencalculator.free.fragment;

import android.content.DialogInterface;

import pl.renrolio.kitchencalculator.free.utils.AppPreferences;

class RateDialogNegativeListener implements DialogInterface.OnClickListener
{
    final CalculatorFragment fragment;

    RateDialogNegativeListener(CalculatorFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which)
    {
        // Declining turns the rate dialog off through AppPreferences.
        AppPreferences.markRateDialogCancelled(fragment.getActivity());
    }
}
