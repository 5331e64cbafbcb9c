package pl.renrolio.kitchencalculator.free.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ListFragment;
import android.app.LoaderManager;
import android.content.Loader;
import android.database.Cursor;
import android.os.Bundle;
import android.view.ContextMenu;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.robotoworks.mechanoid.db.SQuery;

import pl.renrolio.kitchencalculator.free.R;
import pl.renrolio.kitchencalculator.free.db.content.ProductColumns;
import pl.renrolio.kitchencalculator.free.db.content.ProductRecord;

/**
 * Lists every product, active or not, with add, edit, delete and toggle actions, backed by a
 * loader.
 */
public class ManageProductsFragment extends ListFragment implements LoaderManager.LoaderCallbacks<Cursor>
{
    private ProductListAdapter productsAdapter;
    private Activity activity;

    private void initLoader()
    {
        getActivity().getLoaderManager().restartLoader(0, null, this);
    }

    private void showAddProduct()
    {
        getActivity().getFragmentManager().beginTransaction().replace(R.id.container, new AddProductFragment()).addToBackStack(null).commit();
    }

    private void setProductCursor(Cursor data)
    {
    	// Ignores a loader result that arrives while getView() or getActivity() returns null.
    	if (getView() == null) return;
    	if (getActivity() == null) return;
    	
    	// ProductListAdapter.swapCursor calls moveToFirst on its argument, so a null cursor is not
    	// passed on; setListShown(true) runs either way.
    	if (data != null)
        {
        	productsAdapter.swapCursor(data);
        }

        setListShown(true);
    }

    private void showEditProduct(ProductRecord productRecord)
    {
        AddProductFragment addProductFragment = new AddProductFragment();
        addProductFragment.setProduct(productRecord);

        getActivity().getFragmentManager().beginTransaction().replace(R.id.container, addProductFragment).addToBackStack(null).commit();
    }

    private void setProductDeleted(ProductRecord product, Boolean isDeleted)
    {
        if (isDeleted) product.delete();
    }


    // -----------------------------------------------------------------------

    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args)
    {
        // No isActive filter here, unlike the calculator, so inactive products stay listed and can
        // be switched back on.
        return SQuery.newQuery().createLoader(ProductColumns.contentUri, ProductRecord.projection);
    }

    @Override
    public void onLoaderReset(Loader<Cursor> loader)
    {
        // Nothing to do
    }

    public void handleProductsLoaded(Loader<Cursor> loader, Cursor data)
    {
    	if (getView() == null) return;
    	
        setProductCursor(data);
    }

    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor data)
    {
        handleProductsLoaded(loader, data);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater)
    {
        inflater.inflate(R.menu.manage_products_units_main_menu, menu);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);

        productsAdapter = new ProductListAdapter(this, getActivity());
        getListView().setAdapter(productsAdapter);
        registerForContextMenu(getListView());

        // Prepare the loader: a new one replaces the one that another screen left under this id.
        initLoader();
    }

    
    @Override
    public void onListItemClick(ListView l, View v, int position, long id)
    {
        // position indexes the adapter's record list, which is filled in cursor order and so
        // matches the list rows.
        showEditProduct((ProductRecord) productsAdapter.getItem(position));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        if (item.getItemId() == R.id.addItem)
        {
            showAddProduct();
        }
        else if (item.getItemId() == R.id.help)
        {
            new AlertDialog.Builder(getActivity()).setIcon(R.drawable.ic_action_action_help).setMessage(R.string.help_products).setTitle(R.string.generic_help).setPositiveButton(R.string.generic_ok, null).create().show();
        }
        else
        {
            return super.onOptionsItemSelected(item);
        }

        // Add and help count as handled; other items have already gone to the superclass.
        return true;
    }

    @Override
    public boolean onContextItemSelected(MenuItem item)
    {
        // The cast requires the item to come from the list's context menu.
        final AdapterView.AdapterContextMenuInfo menuInfo = (AdapterView.AdapterContextMenuInfo) item.getMenuInfo();
        final ProductRecord productRecord = (ProductRecord) this.productsAdapter.getItem(menuInfo.position);

        switch (item.getItemId())
        {
            case R.id.delete:
            {
                setProductDeleted(productRecord, true);
                return true;
            }

            case R.id.editItem:
            {
                showEditProduct(productRecord);
                return true;
            }
            default:
            {
                return super.onContextItemSelected(item);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        activity = getActivity();
        activity.setTitle(R.string.fragment_manage_products);

        // Add this line in order for this fragment to handle menu events.
        setHasOptionsMenu(true);
    }

    @Override
    public void onResume()
    {
        super.onResume();

        activity = getActivity();
        activity.getActionBar().setDisplayHomeAsUpEnabled(true);
        activity.getActionBar().setDisplayUseLogoEnabled(true);
        activity.setTitle(R.string.fragment_manage_products);

        setHasOptionsMenu(true);
        
        getActivity().getActionBar().setDisplayShowHomeEnabled(true);
        getActivity().getActionBar().setIcon(0);
    }


    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo)
    {
        super.onCreateContextMenu(menu, v, menuInfo);

        // Delete and edit entries come from the menu resource shared with the units screen.
        getActivity().getMenuInflater().inflate(R.menu.manage_products_units_context_menu, menu);
    }
}
