/*
 * Card-specific API error. It maps an error response's code string to a CardErrorCode and keeps
 * the decline code. A second constructor builds one directly from a reason and a message.
 */
package app.errors;

import app.card.CardErrorCode;
import app.collections.CollectionUtils;
import app.format.StringFormatter;
import app.paymentsheet.ResultWrapper;
import app.responses.ErrorResponse;
import app.text.StringBuilderUtils;

public final class CardException extends ApiException {
    public final CardErrorCode reason;
    public final String declineCode;
    public final String charge;

    public CardException(ErrorResponse errorResponse) {
        // Passing null as the fallback means the message always comes from errorResponse.
        super(errorResponse, null);
        // errorResponse must be non-null, because its fields are read directly here.
        String errorCode = errorResponse.code;
        CardErrorCode code;
        if (errorCode != null) {
            switch (errorCode) {
                // Codes are matched exactly and are case-sensitive. Both the "incorrect_" and
                // "invalid_" spellings of cvc and number map to the same reason.
                case "expired_card":
                    code = CardErrorCode.ExpiredCard;
                    break;
                case "incorrect_cvc":
                    code = CardErrorCode.InvalidCVV;
                    break;
                case "incorrect_number":
                    code = CardErrorCode.InvalidNumber;
                    break;
                case "incorrect_zip":
                    code = CardErrorCode.InvalidZip;
                    break;
                case "invalid_cvc":
                    code = CardErrorCode.InvalidCVV;
                    break;
                case "invalid_expiry_month":
                    code = CardErrorCode.InvalidExpMonth;
                    break;
                case "invalid_expiry_year":
                    code = CardErrorCode.InvalidExpYear;
                    break;
                case "invalid_number":
                    code = CardErrorCode.InvalidNumber;
                    break;
                case "processing_error":
                    code = CardErrorCode.ProcessingError;
                    break;
                case "card_declined":
                    code = CardErrorCode.CardDeclined;
                    break;
                // Any unlisted code, like a null code, becomes UnknownCardError, so reason is
                // never null on this path.
                default:
                    code = CardErrorCode.UnknownCardError;
            }
        } else {
            code = CardErrorCode.UnknownCardError;
        }

        this.reason = code;
        this.declineCode = errorResponse.declineCode;
        this.charge = this.declineCode;
    }

    /**
     * Used for errors raised locally, with no server response, so the decline code and charge are
     * null.
     */
    public CardException(CardErrorCode reason, String message) {
        super(message);
        this.reason = reason;
        this.declineCode = null;
        this.charge = null;
    }

    @Override
    public String toString() {
        // Joins message, type, declineCode and charge with ", " inside parentheses after the class
        // name.
        return StringFormatter.format(CardException.class.getName(), "(", CollectionUtils.joinToString(ResultWrapper.listOf(new String[]{StringBuilderUtils.concat("message=", this.getMessage()), "type=" + this.reason, "declineCode=" + this.declineCode, "charge=" + this.charge}), ", ", null, null, null, 62), ")");
    }
}
