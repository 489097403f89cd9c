/*
 * Callback with one no-argument method, signalled when the bottom is reached.
 */
package zenvavio.com.belajarbahasa.listener;

public interface ScrollViewListener {
     void onBottomReached();
}
