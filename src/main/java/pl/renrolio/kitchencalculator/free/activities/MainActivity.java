/*
 * Hosts the app's fragments in one container, keeps the action bar's up arrow in step with the
 * back stack, and runs donations over a bound in-app billing service. onCreate adds
 * CalculatorFragment on a fresh start, registers BackStackListener and binds the service;
 * BillingServiceConnection fills billingService, which ProductDetailsLoader reads on the thread
 * that onDonateRequested starts. setNeedsRefresh marks units and products for reloading in the
 * next onResume.
 */
package pl.renrolio.kitchencalculator.free.activities;

import android.app.Activity;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.Toast;

import java.lang.reflect.Field;

import org.json.JSONException;
import org.json.JSONObject;

import pl.renrolio.kitchencalculator.free.MyApplication;
import pl.renrolio.kitchencalculator.free.R;
import pl.renrolio.kitchencalculator.free.fragment.CalculatorFragment;
import pl.renrolio.kitchencalculator.free.fragment.FragmentInteractionListener;

public class MainActivity extends Activity implements FragmentInteractionListener {

    /**
     * Null until BillingServiceConnection connects and null again after it disconnects; it is read
     * from the loader's worker thread.
     */
    com.b.a.a.a billingService;
    private boolean needsRefresh = false;
    ServiceConnection billingConnection = new BillingServiceConnection(this);

    private View.OnClickListener clickListener = new NoOpClickListener(this);

    /**
     * Set by DefaultUnitsToggleListener and consumed in onResume.
     */
    public void setNeedsRefresh(boolean needsRefresh) {
        this.needsRefresh = needsRefresh;
    }

    @Override
    public boolean onNavigateUp() {

        // Up pops one back stack entry when there is one, and the event is reported as handled
        // either way.
        if (getFragmentManager().getBackStackEntryCount() >= 1) {
            getFragmentManager().popBackStack();
        }

        return true;
    }

    public void updateHomeButton() {

        if (getActionBar() != null) {
            // The up arrow shows only while at least one transaction is on the back stack; the
            // null check covers an activity shown without an action bar.
            getActionBar().setDisplayHomeAsUpEnabled(getFragmentManager().getBackStackEntryCount() > 0);
        }
    }

    @Override
    public void onDonateRequested() {
        Thread thread = new Thread(new ProductDetailsLoader(this));
        thread.start();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 1001) {
            // purchaseData is parsed only when resultCode is RESULT_OK; a missing productId throws
            // JSONException, so the failure toast shows instead of the thanks.
            int responseCode = data.getIntExtra("RESPONSE_CODE", 0);
            String purchaseData = data.getStringExtra("INAPP_PURCHASE_DATA");
            String dataSignature = data.getStringExtra("INAPP_DATA_SIGNATURE");
            if (resultCode == RESULT_OK) {
                try {
                    JSONObject jo = new JSONObject(purchaseData);
                    jo.getString("productId");
                    Toast.makeText(this, "You've made donation. Thanks!", Toast.LENGTH_LONG).show();
                }
                catch (JSONException e) {
                    Toast.makeText(this, "Failed to make donnation!", Toast.LENGTH_LONG).show();
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public void onBackPressed() {

        // Back falls through to the platform only when the back stack count is below 1.
        if (getFragmentManager().getBackStackEntryCount() >= 1) {
            getFragmentManager().popBackStack();
        }
        else {
            super.onBackPressed();
        }
    }

    @Override
	protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        getActionBar().setBackgroundDrawable(getResources().getDrawable(R.drawable.ab_bg));

        // Sets the arrow for the back stack as restored, since the listener registered below
        // reports only later changes.
        updateHomeButton();

		// On recreation the fragment manager restores its own fragments, so the calculator is
		// added only on a fresh start.
		if (savedInstanceState == null) {

			getFragmentManager().beginTransaction().add(R.id.container, new CalculatorFragment()).commit();
		}

        getFragmentManager().addOnBackStackChangedListener(new BackStackListener(this));

        // Pretend there is no hardware menu key so the overflow menu is always shown
        try {
            ViewConfiguration config = ViewConfiguration.get(this);
            // The field is private to ViewConfiguration; any reflection failure is logged and the
            // menu key setting is left as it was.
            Field menuKeyField = ViewConfiguration.class.getDeclaredField("sHasPermanentMenuKey");
            if(menuKeyField != null) {
                menuKeyField.setAccessible(true);
                menuKeyField.setBoolean(config, false);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }


        Intent serviceIntent = new Intent("com.android.vending.billing.InAppBillingService.BIND");
        serviceIntent.setPackage("com.android.vending");
        // BIND_AUTO_CREATE starts the service if needed; billingService stays null until
        // onServiceConnected runs.
        bindService(serviceIntent, billingConnection, BIND_AUTO_CREATE);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unbinding is skipped when the service is not connected at this moment.
        if (billingService != null) {
            unbindService(billingConnection);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        setTitle(R.string.app_name);

        // Each reload has its own try, so a JSON error in units still lets products reload, and
        // the flag is cleared either way.
        if(needsRefresh) {
            try {
                MyApplication.reloadUnits(this, false);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            try {
                MyApplication.reloadProducts(this, false);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            setNeedsRefresh(false);
        }
    }
}
