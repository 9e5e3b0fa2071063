/*
 * Padding and field checks for PcPosRequest. The setters pad each raw value to its field's width,
 * and validation() checks the stored, padded fields here. Each check is false for a null field.
 */
package ir.bralero.pc_pos_library;

import java.math.BigInteger;

public class Utils {

    /**
     * Adds '0' on the left up to length characters; a value that long or longer comes back
     * unchanged, so validation() then rejects it.
     */
    public static String zeroLeftPadding(String value, int length) {
        StringBuilder builder = new StringBuilder();
        for (int i = value.length(); i < length; i++) {
            builder.append('0');
        }
        return builder.append(value).toString();
    }

    /**
     * Adds spaces on the right up to length characters; a longer value comes back unchanged.
     */
    public static String spaceRightPadding(String value, int length) {
        StringBuilder builder = new StringBuilder(value);
        while (builder.length() < length) {
            builder.append(' ');
        }
        return builder.toString();
    }

    public static boolean checkTerminalIdRegex(String terminalId) {
        return matches(terminalId, "[0-9]{8}");
    }

    public static boolean checkAmountRegex(String amount) {
        return matches(amount, "[0-9]{12}");
    }

    public static boolean checkDeviceSerialNumberRegex(String serialNo) {
        return matches(serialNo, "[0-9]{12}");
    }

    /**
     * 15 characters: digits, then only trailing spaces, so both padding modes pass.
     */
    public static boolean checkMerchantIdRegex(String merchantId) {
        return matches(merchantId, "(?=.{15}$)[0-9]+ *");
    }

    public static boolean checkPaymentIdRegex(String paymentId) {
        return matches(paymentId, "[0-9]{18}");
    }

    /**
     * True when there is at least one installment, each installment amount is digits, and they
     * add up to the total amount, the padded field read as a number.
     */
    public static boolean checkAsankharidAmounts(AsanKharid asanKharid, String amount) {
        String[] amounts = asanKharid.getAmounts();
        if (amounts == null || amounts.length == 0 || !matches(amount, "[0-9]+")) {
            return false;
        }
        BigInteger sum = BigInteger.ZERO;
        for (String installment : amounts) {
            if (!matches(installment, "[0-9]+")) {
                return false;
            }
            sum = sum.add(new BigInteger(installment));
        }
        return sum.equals(new BigInteger(amount));
    }

    /**
     * True when there is one date for each installment amount, and each date is yyyyMMdd with a
     * month from 01 to 12 and a day from 01 to 31.
     */
    public static boolean checkAsankharidDates(AsanKharid asanKharid) {
        String[] dates = asanKharid.getDates();
        if (dates == null || asanKharid.getAmounts() == null || dates.length != asanKharid.getAmounts().length) {
            return false;
        }
        for (String date : dates) {
            if (!matches(date, "[0-9]{4}(0[1-9]|1[0-2])(0[1-9]|[12][0-9]|3[01])")) {
                return false;
            }
        }
        return true;
    }

    private static boolean matches(String value, String regex) {
        return value != null && value.matches(regex);
    }
}
