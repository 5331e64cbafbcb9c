package pl.renrolio.kitchencalculator.free.fragment;

/**
 * Host activities of CalculatorFragment must implement this; attaching to any other host throws.
 */
public interface FragmentInteractionListener
{
    void onDonateRequested();
}
