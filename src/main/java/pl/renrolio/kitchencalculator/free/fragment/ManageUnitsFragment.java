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
import pl.renrolio.kitchencalculator.free.db.content.UnitColumns;
import pl.renrolio.kitchencalculator.free.db.content.UnitRecord;

/**
 * List of units with add, edit and delete actions, backed by a loader.
 */
public class ManageUnitsFragment extends ListFragment implements LoaderManager.LoaderCallbacks<Cursor>
{
    private UnitsAdapter unitsAdapter;
    private Activity activity;

    private void initLoader()
    {
        getActivity().getLoaderManager().restartLoader(0, null, this);
    }

    private void showAddUnit()
    {
        getActivity().getFragmentManager().beginTransaction().replace(R.id.container, new AddUnitFragment()).addToBackStack(null).commit();
    }

    private void setUnitCursor(Cursor data)
    {
    	// Ignores a loader result that arrives while getView() or getActivity() returns null.
    	if (getView() == null) return;
    	if (getActivity() == null) return;
    	
        // A null cursor is not handed to the adapter; setListShown(true) runs either way.
        if (data != null)
        {
        	unitsAdapter.swapCursor(data);
        }

        setListShown(true);
    }

    private void showEditUnit(UnitRecord unitRecord)
    {
        AddUnitFragment addUnitFragment = new AddUnitFragment();
        addUnitFragment.setUnit(unitRecord);

        getActivity().getFragmentManager().beginTransaction().replace(R.id.container, addUnitFragment).addToBackStack(null).commit();
    }

    private void setUnitDeleted(UnitRecord unit, Boolean isDeleted)
    {
        if (isDeleted) unit.delete();
    }


    // -----------------------------------------------------------------------

    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args)
    {
        // No isActive filter, so inactive units are listed too and can be edited.
        return SQuery.newQuery().createLoader(UnitColumns.contentUri, UnitRecord.projection);
    }

    @Override
    public void onLoaderReset(Loader<Cursor> loader)
    {
        // Nothing to do
    }

    public void handleUnitsLoaded(Loader<Cursor> loader, Cursor data)
    {
    	if (getView() == null) return;

    	setUnitCursor(data);
    }

    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor data)
    {
        handleUnitsLoaded(loader, data);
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

        unitsAdapter = new UnitsAdapter(this, getActivity());
        getListView().setAdapter(unitsAdapter);
        registerForContextMenu(getListView());

        // Prepare the loader: a new one replaces the one that another screen left under this id.
        initLoader();
    }

    
    
    @Override
    public void onListItemClick(ListView l, View v, int position, long id)
    {
        // Opens the editor for the clicked unit, then passes the click on to the superclass.
        showEditUnit((UnitRecord) unitsAdapter.getItem(position));

        super.onListItemClick(l, v, position, id);
    }


    
    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        if (item.getItemId() == R.id.addItem)
        {
            showAddUnit();
        }
        else if (item.getItemId() == R.id.help)
        {
            new AlertDialog.Builder(getActivity()).setIcon(R.drawable.ic_action_action_help).setMessage(R.string.help_units).setTitle(R.string.generic_help).setPositiveButton(R.string.generic_ok, null).create().show();
        }
        else
        {
            return super.onOptionsItemSelected(item);
        }

        return true;
    }

    @Override
    public boolean onContextItemSelected(MenuItem item)
    {
        // The cast requires the item to come from the list's context menu.
        final AdapterView.AdapterContextMenuInfo menuInfo = (AdapterView.AdapterContextMenuInfo) item.getMenuInfo();

        switch (item.getItemId())
        {
            case R.id.delete:
            {
                // The lookup sits inside each case, so items handed to the superclass never index
                // the adapter.
                final UnitRecord unitRecord = (UnitRecord) this.unitsAdapter.getItem(menuInfo.position);
                setUnitDeleted(unitRecord, true);
                return true;
            }

            case R.id.editItem:
            {
                final UnitRecord unitRecord = (UnitRecord) this.unitsAdapter.getItem(menuInfo.position);
                showEditUnit(unitRecord);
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
        activity.setTitle(R.string.fragment_manage_units);
    }

    @Override
    public void onResume()
    {
        super.onResume();

        activity = getActivity();
        activity.setTitle(R.string.fragment_manage_units);
        setHasOptionsMenu(true);

        getActivity().getActionBar().setDisplayShowHomeEnabled(true);
        getActivity().getActionBar().setIcon(0);
    }

    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo)
    {
        super.onCreateContextMenu(menu, v, menuInfo);

        // Uses the same context menu resource as the products screen, which supplies the delete
        // and edit entries.
        getActivity().getMenuInflater().inflate(R.menu.manage_products_units_context_menu, menu);
    }
}
