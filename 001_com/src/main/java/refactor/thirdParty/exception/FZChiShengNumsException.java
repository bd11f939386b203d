/*
 * Checked exception that carries only a message, with no extra state.
 */
package refactor.thirdParty.exception;

public class FZChiShengNumsException extends Exception
{
    public FZChiShengNumsException(String message)
    {
        super(message);
    }
}
