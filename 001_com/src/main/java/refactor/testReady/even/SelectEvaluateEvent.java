/*
 * Empty marker class with no members; instances differ only by type.
 */
package refactor.testReady.even;

public class SelectEvaluateEvent {
}
