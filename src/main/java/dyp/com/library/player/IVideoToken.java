/*
 * A token passed to prepare, identified by its unique tag string.
 */
package dyp.com.library.player;

public interface IVideoToken {
    String getUniqueTag();
}
