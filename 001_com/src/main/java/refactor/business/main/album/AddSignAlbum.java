/*
 * Event that carries a result code; an album list screen closes when the code is 1.
 */
package refactor.business.main.album;

public class AddSignAlbum {
    public int resultCode;

    public AddSignAlbum(int resultCode) {
        this.resultCode = resultCode;
    }
}
