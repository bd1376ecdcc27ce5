// Stand-in for the Luban library, written for this app from its call sites; not the library's code.
package top.zibin.luban;

/** Says whether the image at a path should be compressed; false keeps it as it is. */
public interface CompressionPredicate {

    boolean apply(String path);
}
