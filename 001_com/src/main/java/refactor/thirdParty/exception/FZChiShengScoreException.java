/*
 * Checked exception that carries only a message, with no extra behavior.
 */
package refactor.thirdParty.exception;

public class FZChiShengScoreException extends Exception
{
    public FZChiShengScoreException(String message)
    {
        super(message);
    }
}
