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
import pl.renrolio.kitchencalculator.free.db.content.ProductColumns;
import pl.renrolio.kitchencalculator.free.db.content.ProductRecord;

/**
 * Lists every product, active or not, with add, edit, delete and toggle actions, backed by a
 * loader.
 */
public class ManageProductsFragment extends an implements ar
{
    private ProductListAdapter productsAdapter;
    private android.support.v7.app.e activity;

    private void initLoader()
    {
        b().g().a(0, null, this);
    }

    private void showAddProduct()
    {
        b().f().a().b(R.id.container, new AddProductFragment()).a((String) null).a();
    }

    private void setProductCursor(Cursor data)
    {
    	// Ignores a loader result that arrives while h() or b() returns null.
    	if (h() == null) return;
    	if (b() == null) return;
    	
    	// ProductListAdapter.b calls moveToFirst on its argument, so a null cursor is not passed
    	// on; c(true) runs either way.
    	if (data != null)
        {
        	productsAdapter.b(data);
        }

        c(true);
    }

    private void showEditProduct(ProductRecord productRecord)
    {
        AddProductFragment addProductFragment = new AddProductFragment();
        addProductFragment.setProduct(productRecord);

        b().f().a().b(R.id.container, addProductFragment).a((String) null).a();
    }

    private void setProductDeleted(ProductRecord product, Boolean isDeleted)
    {
        if (isDeleted) product.delete();
    }


    // -----------------------------------------------------------------------

    @Override
    public android.support.v4.a.n a(int id, Bundle args)
    {
        // No isActive filter here, unlike the calculator, so inactive products stay listed and can
        // be switched back on.
        return SQuery.newQuery().createSupportLoader(ProductColumns.contentUri, ProductRecord.projection);
    }

    @Override
    public void a(android.support.v4.a.n loader)
    {
        // Nothing to do
    }

    public void handleProductsLoaded(android.support.v4.a.n loader, Cursor data)
    {
    	if (h() == null) return;
    	
        setProductCursor(data);
    }

    @Override
    public void a(android.support.v4.a.n loader, Object data)
    {
        handleProductsLoaded(loader, (Cursor) data);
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

        productsAdapter = new ProductListAdapter(this, b());
        I().setAdapter(productsAdapter);
        a(I());

        // Prepare the loader.  Either re-connect with an existing one, or start a new one.
        initLoader();
    }

    
    @Override
    public void a(ListView l, View v, int position, long id)
    {
        // position indexes the adapter's record list, which is filled in cursor order and so
        // matches the list rows.
        showEditProduct((ProductRecord) productsAdapter.getItem(position));
    }

    @Override
    public boolean a(MenuItem item)
    {
        if (item.getItemId() == R.id.addItem)
        {
            showAddProduct();
        }
        else if (item.getItemId() == R.id.help)
        {
            new AlertDialog.Builder(b()).setIcon(R.drawable.ic_action_action_help).setMessage(R.string.help_products).setTitle(R.string.generic_help).setPositiveButton(R.string.generic_ok, null).create().show();
        }
        else
        {
            return super.a(item);
        }

        // Add and help count as handled; other items have already gone to the superclass.
        return true;
    }

    @Override
    public boolean b(MenuItem item)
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
        activity.setTitle(R.string.fragment_manage_products);

        // Add this line in order for this fragment to handle menu events.
        b(true);
    }

    @Override
    public void j()
    {
        super.j();

        activity = (android.support.v7.app.e) b();
        activity.h().b(true);
        activity.h().c(true);
        activity.setTitle(R.string.fragment_manage_products);

        b(true);
        
        ((android.support.v7.app.e) b()).h().a(true);
        ((android.support.v7.app.e) b()).h().a(0);
    }


    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo)
    {
        super.onCreateContextMenu(menu, v, menuInfo);

        // Delete and edit entries come from the menu resource shared with the units screen.
        b().getMenuInflater().inflate(R.menu.manage_products_units_context_menu, menu);
    }
}
