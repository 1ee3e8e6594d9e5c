// Stand-in for the download-progress helper's listener, used because no registry here serves that helper.
package g.b.a;

public interface c_2 {
    void a(long cur, long total);
}
