/*
 * Empty marker class with no data, carrying the Deprecated annotation.
 */
package refactor.business.event;

@Deprecated
public class FZEventPersonAlbumSelect {
}
