package com.midenix.peanut.view.fragmentimpl;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * A list page of a pager whose header scrolls away: it opens already scrolled by the header's
 * scroll (ARG_SCROLL_Y), so all pages line up.
 */
public class ObservableRecyclerFragment extends Fragment {

    public static final String ARG_SCROLL_Y = "ARG_SCROLL_Y";

    private RecyclerView recyclerView;

    /**
     * Keeps the scroll the page starts with.
     */
    public void setArguments(int scrollY) {
        Bundle args = new Bundle();
        args.putInt(ARG_SCROLL_Y, scrollY);
        setArguments(args);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        recyclerView = new RecyclerView(getActivity());
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        final int scrollY = getArguments() == null ? 0 : getArguments().getInt(ARG_SCROLL_Y, 0);
        if (scrollY > 0) {
            recyclerView.post(new Runnable() {
                @Override
                public void run() {
                    recyclerView.scrollBy(0, scrollY);
                }
            });
        }
        return recyclerView;
    }
}
