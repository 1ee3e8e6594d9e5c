package app.fragments.main;

/**
 * Holds only a reference to the CharterDetailFragment it was created for.
 */
public final class SiteFragmentRef {
    public final CharterDetailFragment fragment;

    public SiteFragmentRef(CharterDetailFragment fragment) {
        this.fragment = fragment;
    }
}
