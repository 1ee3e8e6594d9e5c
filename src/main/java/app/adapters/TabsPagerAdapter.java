package app.adapters;

import b.m.b.b0;
import b.m.b.i0;
import b.m.b.m;

public class TabsPagerAdapter extends i0 {

    public m[] fragments;

    /**
     * The varargs array is stored as given. Passing no fragments stores an empty array.
     */
    public TabsPagerAdapter(b0 fm, m... fragments) {
        super(fm);
        this.fragments = fragments;
    }
}
