/*
 * Callback with three no-argument notifications: scrolling up, scrolling down, and scrolling
 * completed.
 */
package zenvavio.com.belajarbahasa.listener;

public interface ScrollDirectionListener {

      void onScrollUp();

      void onScrollDown();

      void onScrollCompleted();

}
