/*
 * An AsanKharid installment purchase: its invoice number and its installments, kept as parallel
 * arrays with one amount and one date (yyyyMMdd) an installment. PcPosRequest carries it for
 * type 8, and validation() checks it through Utils.
 */
package ir.bralero.pc_pos_library;

public class AsanKharid {

    private String invoiceNumber;
    private String[] amounts;
    private String[] dates;

    public AsanKharid(String invoiceNumber, String[] amounts, String[] dates) {
        this.invoiceNumber = invoiceNumber;
        this.amounts = amounts;
        this.dates = dates;
    }

    public String getInvoiceNumber() {
        return invoiceNumber;
    }

    public String[] getAmounts() {
        return amounts;
    }

    public String[] getDates() {
        return dates;
    }
}
