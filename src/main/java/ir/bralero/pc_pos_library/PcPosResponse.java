/*
 * A terminal's reply, filled by PcPosUnPacker.isUnPackable from the reply's first nine fields in
 * this order and handed to the caller by unPack().
 */
package ir.bralero.pc_pos_library;

/**
 * Plain mutable holder with no checks in its setters, so each field keeps exactly the string it
 * was given, including null, and stays null until its setter runs.
 */
public class PcPosResponse {

    /**
     * Fields run in the order of the reply's fields: for the reply "123456|654321987|00|..." STAN
     * gets "123456", RRN gets "654321987" and RESPONSE_CODE gets "00".
     */
    private String STAN;
    private String RRN;
    private String RESPONSE_CODE;
    private String SERIAL_NO;
    /**
     * Kept as the raw text of its field, such as "14030512103000"; nothing here parses it as a
     * date.
     */
    private String DATE_TIME;
    /**
     * Text with its leading zeros kept, such as "000000150000", rather than a number.
     */
    private String AMOUNT;
    private String MERCHANT_ID;
    private String TERMINAL_ID;
    private String CARD_NUMBER;

    public String getSTAN() {
        return STAN;
    }

    public void setSTAN(String STAN) {
        this.STAN = STAN;
    }

    public String getRRN() {
        return RRN;
    }

    public void setRRN(String RRN) {
        this.RRN = RRN;
    }

    public String getRESPONSE_CODE() {
        return RESPONSE_CODE;
    }

    public void setRESPONSE_CODE(String RESPONSE_CODE) {
        this.RESPONSE_CODE = RESPONSE_CODE;
    }

    public String getSERIAL_NO() {
        return SERIAL_NO;
    }

    public void setSERIAL_NO(String SERIAL_NO) {
        this.SERIAL_NO = SERIAL_NO;
    }

    public String getDATE_TIME() {
        return DATE_TIME;
    }

    public void setDATE_TIME(String DATE_TIME) {
        this.DATE_TIME = DATE_TIME;
    }

    public String getAMOUNT() {
        return AMOUNT;
    }

    public void setAMOUNT(String AMOUNT) {
        this.AMOUNT = AMOUNT;
    }

    public String getMERCHANT_ID() {
        return MERCHANT_ID;
    }

    public void setMERCHANT_ID(String MERCHANT_ID) {
        this.MERCHANT_ID = MERCHANT_ID;
    }

    public String getTERMINAL_ID() {
        return TERMINAL_ID;
    }

    public void setTERMINAL_ID(String TERMINAL_ID) {
        this.TERMINAL_ID = TERMINAL_ID;
    }

    public String getCARD_NUMBER() {
        return CARD_NUMBER;
    }

    public void setCARD_NUMBER(String CARD_NUMBER) {
        this.CARD_NUMBER = CARD_NUMBER;
    }
}
