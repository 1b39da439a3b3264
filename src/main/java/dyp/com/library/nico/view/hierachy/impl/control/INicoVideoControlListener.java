/*
 * Callback with a single share action that takes no arguments.
 */
package dyp.com.library.nico.view.hierachy.impl.control;

public interface INicoVideoControlListener {


    void share();


}
