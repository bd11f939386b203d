/*
 * Checked exception that wraps a message string and nothing else.
 */
package refactor.thirdParty.exception;

public class FZXianShengNumsException extends Exception
{
    public FZXianShengNumsException(String message)
    {
        super(message);
    }
}
