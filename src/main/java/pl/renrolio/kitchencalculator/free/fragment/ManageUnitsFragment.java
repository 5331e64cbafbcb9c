package pl.renrolio.kitchencalculator.free.fragment;

import android.app.AlertDialog;
import android.database.Cursor;
import android.os.Bundle;
import android.support.v4.app.an;
import android.support.v4.app.ar;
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
public class ManageUnitsFragment extends an implements ar
{
    private UnitsAdapter unitsAdapter;
    private android.support.v7.app.e activity;

    private void initLoader()
    {
        b().g().a(0, null, this);
    }

    private void showAddUnit()
    {
        b().f().a().b(R.id.container, new AddUnitFragment()).a((String) null).a();
    }

    private void setUnitCursor(Cursor data)
    {
    	// Ignores a loader result that arrives while h() or b() returns null.
    	if (h() == null) return;
    	if (b() == null) return;
    	
        // A null cursor is not handed to the adapter; c(true) runs either way.
        if (data != null)
        {
        	unitsAdapter.b(data);
        }

        c(true);
    }

    private void showEditUnit(UnitRecord unitRecord)
    {
        AddUnitFragment addUnitFragment = new AddUnitFragment();
        addUnitFragment.setUnit(unitRecord);

        b().f().a().b(R.id.container, addUnitFragment).a((String) null).a();
    }

    private void setUnitDeleted(UnitRecord unit, Boolean isDeleted)
    {
        if (isDeleted) unit.delete();
    }


    // -----------------------------------------------------------------------

    @Override
    public android.support.v4.a.n a(int id, Bundle args)
    {
        // No isActive filter, so inactive units are listed too and can be edited.
        return SQuery.newQuery().createSupportLoader(UnitColumns.contentUri, UnitRecord.projection);
    }

    @Override
    public void a(android.support.v4.a.n loader)
    {
        // Nothing to do
    }

    public void handleUnitsLoaded(android.support.v4.a.n loader, Cursor data)
    {
    	if (h() == null) return;

    	setUnitCursor(data);
    }

    @Override
    public void a(android.support.v4.a.n loader, Object data)
    {
        handleUnitsLoaded(loader, (Cursor) data);
    }

    @Override
    public void a(Menu menu, MenuInflater inflater)
    {
        inflater.inflate(R.menu.manage_products_units_main_menu, menu);
    }

    @Override
    public void a(View view, Bundle savedInstanceState)
    {
        super.a(view, savedInstanceState);

        unitsAdapter = new UnitsAdapter(this, b());
        I().setAdapter(unitsAdapter);
        a(I());

        // Prepare the loader.  Either re-connect with an existing one, or start a new one.
        initLoader();
    }

    
    
    @Override
    public void a(ListView l, View v, int position, long id)
    {
        // Opens the editor for the clicked unit, then passes the click on to the superclass.
        showEditUnit((UnitRecord) unitsAdapter.getItem(position));

        super.a(l, v, position, id);
    }


    
    @Override
    public boolean a(MenuItem item)
    {
        if (item.getItemId() == R.id.addItem)
        {
            showAddUnit();
        }
        else if (item.getItemId() == R.id.help)
        {
            new AlertDialog.Builder(b()).setIcon(R.drawable.ic_action_action_help).setMessage(R.string.help_units).setTitle(R.string.generic_help).setPositiveButton(R.string.generic_ok, null).create().show();
        }
        else
        {
            return super.a(item);
        }

        return true;
    }

    @Override
    public boolean b(MenuItem item)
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
                return super.b(item);
            }
        }
    }

    @Override
    public void c(Bundle savedInstanceState)
    {
        super.c(savedInstanceState);

        // A host of any type other than android.support.v7.app.e fails here with
        // ClassCastException.
        activity = (android.support.v7.app.e) b();
        activity.setTitle(R.string.fragment_manage_units);
    }

    @Override
    public void j()
    {
        super.j();

        activity = (android.support.v7.app.e) b();
        activity.setTitle(R.string.fragment_manage_units);
        b(true);

        ((android.support.v7.app.e) b()).h().a(true);
        ((android.support.v7.app.e) b()).h().a(0);
    }

    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo)
    {
        super.onCreateContextMenu(menu, v, menuInfo);

        // Uses the same context menu resource as the products screen, which supplies the delete
        // and edit entries.
        b().getMenuInflater().inflate(R.menu.manage_products_units_context_menu, menu);
    }
}
