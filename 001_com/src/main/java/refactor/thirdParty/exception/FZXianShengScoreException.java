/*
 * Checked exception that carries only its message, with no extra fields.
 */
package refactor.thirdParty.exception;

public class FZXianShengScoreException extends Exception
{
    public FZXianShengScoreException(String message)
    {
        super(message);
    }
}
