package app.fragments.main;

public final class FragmentRef {
    public final CharterDetailFragment fragment;

    public FragmentRef(CharterDetailFragment fragment) {
        this.fragment = fragment;
    }
}
