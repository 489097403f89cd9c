/*
 * Callback with one no-argument method, invoked to request more items.
 */
package zenvavio.com.belajarbahasa.listener;

public interface OnLoadMoreListener {

     void onLoadMore();
}
