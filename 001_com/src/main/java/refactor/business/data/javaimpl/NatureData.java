/*
 * Read-only view of a named option and whether it is selected.
 */
package refactor.business.data.javaimpl;

public interface NatureData {
    String getNatureName();
    boolean isSelected();
}
