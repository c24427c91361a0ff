/*
 * Contract for binding a presenter to, and releasing, a view of type T.
 */
package vi.pdfscanner.presenters;

public interface Presenter<T> {
    void attachView(T view);

    void detachView();
}
