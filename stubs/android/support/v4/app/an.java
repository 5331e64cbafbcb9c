/*
 * Stand-in for the support library's ListFragment (obfuscated "an"): a fragment whose view is a
 * ListView, handing the list work on to the platform ListView.
 */
package android.support.v4.app;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

public class an extends Fragment {

    @Override
    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ListView list = new ListView(inflater.getContext());
        list.setId(android.R.id.list);
        return list;
    }

    @Override
    public void a(View view, Bundle savedInstanceState) {
        super.a(view, savedInstanceState);
        I().setOnItemClickListener((parent, row, position, id) -> a(I(), row, position, id));
    }

    /** getListView */
    public ListView I() {
        return (ListView) h();
    }

    /** registerForContextMenu */
    public void a(ListView listView) {
        registerForContextMenu(listView);
    }

    /** onListItemClick */
    public void a(ListView listView, View view, int position, long id) {}

    /** setListShown */
    public void c(boolean shown) {
        I().setVisibility(shown ? View.VISIBLE : View.GONE);
    }
}
