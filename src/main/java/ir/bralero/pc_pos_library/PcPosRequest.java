/*
 * Holds a single PC-POS transaction request as fixed-width text fields, checks it for the
 * supported transaction types and maps type codes to display labels. The constructors and setters
 * pass each raw value through Utils padding to that field's width, so stored fields are always in
 * padded form. validation() then runs the Utils regex and AsanKharid checks on those padded values
 * and decides by transaction type. There is no shared state beyond the instance fields.
 */
package ir.bralero.pc_pos_library;

public class PcPosRequest {

    // Versions
    public static final int[] PCPOSE_VERSIONS = new int[]{21, 27, 28};
    /**
     * Parallel to PCPOSE_VERSIONS by index: the same three version numbers as strings.
     */
    public static final String[] PCPOSE_VERSIONS_STRING = new String[]{"21", "27", "28"};
    public static final int PC_POS_21_VERSION = 21;
    public static final int PC_POS_27_VERSION = 27;
    public static final int PC_POS_28_VERSION = 28;

    public static final int PC_POS_27_START_BYTE = 0x02;
    public static final int PC_POS_27_END_BYTE = 0x04;

    // Transaction types
    public static final int[] TRANSACTION_TYPES = new int[]{0, 1, 2, 3, 5, 4, 6, 7, 8};
    /**
     * Parallel to TRANSACTION_TYPES by position, not by code: TRANSACTION_TYPES[4] is 5 and
     * TRANSACTION_TYPES_STRING[4] is the label for code 5, so index 4 does not mean code 4. To get
     * the label for a code, use whichType.
     */
    public static final String[] TRANSACTION_TYPES_STRING = new String[]{"خرید", "خرید با شناسه", "خرید تسهیم", "مانده امتیاز"
            , "خرید تسهیم با شناسه", "خرید خاص", "پرداخت قبض", "مخابرات", "آسان خرید دارو"};
    /**
     * The numeric codes of the transaction types. They are the values compared in validation() and
     * switched on in whichType.
     */
    public static final int TYPE_PURCHASE_WITHOUT_ID = 0;
    public static final int TYPE_PURCHASE_WITH_ID = 1;
    public static final int TYPE_PURCHASE_WITH_PARTICIPANT = 2;
    public static final int TYPE_REMAIN_POINT = 3;
    public static final int TYPE_PURCHASE_WITH_PARTICIPANT_WITH_ID = 5;
    public static final int TYPE_SPECIAL_PURCHASE = 4;
    public static final int TYPE_BILL_PAYMENT = 6;
    public static final int TYPE_TELECOMMUNICATION = 7;
    public static final int TYPE_ASAN_KHARID = 8;

    public static final String TYPE_PURCHASE_WITHOUT_ID_STRING = "خرید";
    public static final String TYPE_PURCHASE_WITH_ID_STRING = "خرید با شناسه";
    public static final String TYPE_PURCHASE_WITH_PARTICIPANT_STRING = "خرید تسهیم";
    public static final String TYPE_REMAIN_POINT_STRING = "مانده امتیاز";
    public static final String TYPE_PURCHASE_WITH_PARTICIPANT_WITH_ID_STRING = "خرید تسهیم با شناسه";
    public static final String TYPE_SPECIAL_PURCHASE_STRING = "خرید خاص";
    public static final String TYPE_BILL_PAYMENT_STRING = "پرداخت قبض";
    public static final String TYPE_TELECOMMUNICATION_STRING = "مخابرات";
    public static final String TYPE_ASAN_KHARID_STRING = "آسان خرید دارو";


    //Paddings
    public static final int LEFT_ZERO_PADDING = 0;
    /**
     * Padding modes accepted by setMerchantId. Any value other than these first two behaves like
     * NO_PADDING.
     */
    public static final int RIGHT_SPACE_PADDING = 1;
    public static final int NO_PADDING = 2;

    private String serialNo;
    private String merchantCount;
    private String merchantId;
    private String terminalId;
    private int type;
    private String amount;
    private String paymentId;
    private String serviceCount;
    private String serviceNumber;
    private String settlementCount;
    private String settlementNumber;
    private String participantCount;
    private String participantAmount;
    private String bankCode;
    private String billId;
    private String billPaymentId;
    private boolean checksum;
    private int pcPosVersion;

    /**
     * Only the AsanKharid constructor or setAsankharid sets this. Otherwise it stays null, and
     * validation() then leaves the three AsanKharid flags false.
     */
    private AsanKharid asankharid;

    // Max length of variable fields
    private final int SERIAL_NO_LENGTH = 12;
    private final int MERCHANT_COUNT_LENGTH = 2;
    private final int MERCHANT_ID_LENGTH = 15;
    private final int TERMINAL_ID_LENGTH = 8;
    private final int TYPE_LENGTH = 1;
    private final int AMOUNT_LENGTH = 12;
    private final int PAYMENT_ID_LENGTH = 18;
    private final int SERVICE_COUNT_LENGTH = 2;
    private final int SERVICE_NUMBER_LENGTH = 18;
    private final int SETTLEMENT_COUNT_LENGTH = 2;
    private final int SETTLEMENT_NUMBER_LENGTH = 18;
    private final int BANK_CODE_LENGTH = 2;
    private final int PARTICIPANT_COUNT_LENGTH = 2;
    private final int PARTICIPANT_AMOUNT_LENGTH = 12;
    private final int BILL_ID_LENGTH = 20;
    private final int BILL_PAYMENT_ID_LENGTH = 20;
    private final int INSTALLMENT_MAX_COUNT = 20;
    /**
     * The installment counts offered as choices, "1" to "12".
     */
    public static final String[] ASANKHARID_INSTALLMENT_COUNT = new String[]{"1", "2", "3", "4", "5", "6", "7", "8", "9", "10", "11", "12"};

    /**
     * Payment-id variant. It fills every field through its setter so every stored value is padded,
     * and it sets fixed defaults: merchant count "15", service count "18", settlement count "0",
     * and empty strings for the rest. asankharid stays null, so a type 8 request built here always
     * fails validation().
     */
    public PcPosRequest(int pcPosVersion, boolean checksum, String serialNo, String merchantId,
                        int paddingMode, String terminalId, int transactionType, String amount, String paymentId) {
        setPcPosVersion(pcPosVersion);
        setChecksum(checksum);
        setSerialNo(serialNo);
        setMerchantId(merchantId, paddingMode);
        setTerminalId(terminalId);
        setType(transactionType);
        setAmount(amount);
        setPaymentId(paymentId);
        setBankCode("");
        setBillId("");
        setBillPaymentId("");
        setMerchantCount("15");
        setParticipantAmount("");
        setParticipantCount("");
        setServiceCount("18");
        setServiceNumber("");
        setSettlementCount("0");
        setSettlementNumber("");
    }

    /**
     * Same as the payment-id constructor but with an empty payment id. A type 1 request built here
     * passes validation() only if Utils.checkPaymentIdRegex accepts the padded empty value.
     */
    public PcPosRequest(int pcPosVersion, boolean checksum, String serialNo, String merchantId,
                        int paddingMode, String terminalId, int transactionType, String amount) {
        setPcPosVersion(pcPosVersion);
        setChecksum(checksum);
        setSerialNo(serialNo);
        setMerchantId(merchantId, paddingMode);
        setTerminalId(terminalId);
        setType(transactionType);
        setAmount(amount);
        setPaymentId("");
        setBankCode("");
        setBillId("");
        setBillPaymentId("");
        setMerchantCount("15");
        setParticipantAmount("");
        setParticipantCount("");
        setServiceCount("18");
        setServiceNumber("");
        setSettlementCount("0");
        setSettlementNumber("");
    }

    /**
     * The only constructor that sets asankharid, which validation() needs before it can accept
     * type 8. The other defaults match the other constructors.
     */
    public PcPosRequest(int pcPosVersion, boolean checksum, String serialNo, String merchantId,
                        int paddingMode, String terminalId, int transactionType, String amount, AsanKharid asankharid) {
        setPcPosVersion(pcPosVersion);
        setChecksum(checksum);
        setSerialNo(serialNo);
        setMerchantId(merchantId, paddingMode);
        setTerminalId(terminalId);
        setType(transactionType);
        setAmount(amount);
        setAsankharid(asankharid);
        setPaymentId("");
        setBankCode("");
        setBillId("");
        setBillPaymentId("");
        setMerchantCount("15");
        setParticipantAmount("");
        setParticipantCount("");
        setServiceCount("18");
        setServiceNumber("");
        setSettlementCount("0");
        setSettlementNumber("");
    }

    /**
     * Sets nothing: string fields stay null, type is 0 and version is 0 until the setters are
     * called.
     */
    public PcPosRequest() {
    }

    public String getAmount() {
        return amount;
    }

    public AsanKharid getAsankharid() {
        return asankharid;
    }

    public String getBankCode() {
        return bankCode;
    }

    public String getBillId() {
        return billId;
    }

    public String getBillPaymentId() {
        return billPaymentId;
    }

    public String getMerchantCount() {
        return merchantCount;
    }

    public String getMerchantId() {
        return merchantId;
    }

    public String getParticipantAmount() {
        return participantAmount;
    }

    public String getParticipantCount() {
        return participantCount;
    }

    public String getPaymentId() {
        return paymentId;
    }

    public int getPcPosVersion() {
        return pcPosVersion;
    }

    public String getSerialNo() {
        return serialNo;
    }

    public String getServiceCount() {
        return serviceCount;
    }

    public String getServiceNumber() {
        return serviceNumber;
    }

    public String getSettlementCount() {
        return settlementCount;
    }

    public String getSettlementNumber() {
        return settlementNumber;
    }

    public String getTerminalId() {
        return terminalId;
    }

    public int getType() {
        return type;
    }

    /**
     * Returns the flag stored by setChecksum. Nothing in this class reads it apart from toString.
     */
    public boolean hasChecksum() {
        return checksum;
    }

    public void setAsankharid(AsanKharid asankharid) {
        this.asankharid = asankharid;
    }

    public void setChecksum(boolean checksum) {
        this.checksum = checksum;
    }

    public void setPcPosVersion(int pcPosVersion) {
        this.pcPosVersion = pcPosVersion;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setSerialNo(String serialNo) {
        // The serial number is stored padded to width 12. The same pattern holds for every
        // single-width setter below with its own width constant.
        this.serialNo = Utils.zeroLeftPadding(serialNo, SERIAL_NO_LENGTH);
    }

    public void setMerchantCount(String merchantCount) {
        this.merchantCount = Utils.zeroLeftPadding(merchantCount, MERCHANT_COUNT_LENGTH);
    }

    /**
     * paddingMode picks how the merchant id is stored. LEFT_ZERO_PADDING pads it on the left with
     * zeros to width 15. RIGHT_SPACE_PADDING pads it on the right with spaces. Any other int
     * stores the value as given, so checkMerchantIdRegex then sees the raw value.
     */
    public void setMerchantId(String merchantId, int paddingMode) {
        if (paddingMode == LEFT_ZERO_PADDING) {
            this.merchantId = Utils.zeroLeftPadding(merchantId, MERCHANT_ID_LENGTH);
        } else if (paddingMode == RIGHT_SPACE_PADDING) {
            this.merchantId = Utils.spaceRightPadding(merchantId, MERCHANT_ID_LENGTH);
        } else {
            this.merchantId = merchantId;
        }
    }

    public void setTerminalId(String terminalId) {
        this.terminalId = Utils.zeroLeftPadding(terminalId, TERMINAL_ID_LENGTH);
    }

    public void setAmount(String amount) {
        this.amount = Utils.zeroLeftPadding(amount, AMOUNT_LENGTH);
    }

    public void setPaymentId(String paymentId) {
        this.paymentId = Utils.zeroLeftPadding(paymentId, PAYMENT_ID_LENGTH);
    }

    public void setServiceCount(String serviceCount) {
        this.serviceCount = Utils.zeroLeftPadding(serviceCount, SERVICE_COUNT_LENGTH);
    }

    public void setServiceNumber(String serviceNumber) {
        this.serviceNumber = Utils.zeroLeftPadding(serviceNumber, SERVICE_NUMBER_LENGTH);
    }

    public void setSettlementCount(String settlementCount) {
        this.settlementCount = Utils.zeroLeftPadding(settlementCount, SETTLEMENT_COUNT_LENGTH);
    }

    public void setSettlementNumber(String settlementNumber) {
        this.settlementNumber = Utils.zeroLeftPadding(settlementNumber, SETTLEMENT_NUMBER_LENGTH);
    }

    public void setParticipantCount(String participantCount) {
        this.participantCount = Utils.zeroLeftPadding(participantCount, PARTICIPANT_COUNT_LENGTH);
    }

    /**
     * Accepts one or more amounts and joins them into one string. Each amount is padded to width
     * 12 separately and the pieces are appended in argument order, so three amounts give three
     * consecutive 12-wide segments. Calling it with no arguments stores "". A null array throws
     * NullPointerException in the for-each.
     */
    public void setParticipantAmount(String... participantAmount) {
        StringBuilder builder = new StringBuilder();
        for (String amount : participantAmount) {
            // Each segment is padded separately, so one amount's length never shifts where the
            // next segment starts.
            builder.append(Utils.zeroLeftPadding(amount, PARTICIPANT_AMOUNT_LENGTH));
        }
        this.participantAmount = builder.toString();
    }

    public void setBankCode(String bankCode) {
        this.bankCode = Utils.zeroLeftPadding(bankCode, BANK_CODE_LENGTH);
    }

    public void setBillId(String billId) {
        this.billId = Utils.zeroLeftPadding(billId, BILL_ID_LENGTH);
    }

    public void setBillPaymentId(String billPaymentId) {
        this.billPaymentId = Utils.zeroLeftPadding(billPaymentId, BILL_PAYMENT_ID_LENGTH);
    }

    /**
     * Runs every check first, prints each result to System.out, then combines them. So every call
     * has console output even when the result is false.
     */
    public boolean validation() {
        boolean terminalId = Utils.checkTerminalIdRegex(this.terminalId);
        boolean amount = Utils.checkAmountRegex(this.amount);
        boolean deviceSerialNo = Utils.checkDeviceSerialNumberRegex(this.serialNo);
        boolean merchantId = Utils.checkMerchantIdRegex(this.merchantId);
        boolean paymentId = Utils.checkPaymentIdRegex(this.paymentId);
        // These three start false and are set only when asankharid is present. Without it, type 8
        // can never pass.
        boolean asankharidAmounts = false;
        boolean asankharidDates = false;
        boolean asankharidInvoice = false;
        if (this.asankharid != null) {
            // The total passed in is the padded amount field, not the raw input.
            asankharidAmounts = Utils.checkAsankharidAmounts(this.asankharid, this.amount);
            asankharidDates = Utils.checkAsankharidDates(this.asankharid);
            // The invoice counts only if it is neither null nor empty. A whitespace-only invoice
            // passes this test.
            asankharidInvoice = this.asankharid.getInvoiceNumber() != null && !this.asankharid.getInvoiceNumber().equals("");
        }
        System.out.println("validation()->checkTerminalIdRegex->" + terminalId);
        System.out.println("validation()->checkAmountRegex->" + amount);
        System.out.println("validation()->checkDeviceSerialNumberRegex->" + deviceSerialNo);
        System.out.println("validation()->checkMerchantIdRegex->" + merchantId);
        System.out.println("validation()->checkPaymentIdRegex->" + paymentId);
        System.out.println("validation()->type->" + whichType(this.type));
        System.out.println("validation()->checkAsankharidAmounts->" + asankharidAmounts);
        System.out.println("validation()->checkAsankharidDates->" + asankharidDates);
        System.out.println("validation()->checkAsankharidInvoice->" + asankharidInvoice);
        // && binds tighter than ||, so this is three alternatives, each needing valid terminal id,
        // amount, serial number and merchant id. Type 0 needs nothing more. Type 1 also needs a
        // valid payment id. Type 8 also needs the AsanKharid amounts, dates and invoice. Every
        // other type always returns false. For example, type 2 with all four base checks true
        // returns false.
        return terminalId && amount && deviceSerialNo && merchantId && type == TYPE_PURCHASE_WITHOUT_ID ||
                terminalId && amount && deviceSerialNo && merchantId && (type == TYPE_PURCHASE_WITH_ID && paymentId) ||
                terminalId && amount && deviceSerialNo && merchantId && (type == TYPE_ASAN_KHARID && asankharidAmounts && asankharidDates && asankharidInvoice);
    }

    /**
     * One field per line, each after a leading comma. asankharid is not included.
     */
    @Override
    public String toString() {
        return "PcPosRequest{" +
                "pcPosVersion='" + pcPosVersion + '\'' + '\n' +
                ", serialNo='" + serialNo + '\'' + '\n' +
                ", merchantCount='" + merchantCount + '\'' + '\n' +
                ", merchantId='" + merchantId + '\'' + '\n' +
                ", terminalId='" + terminalId + '\'' + '\n' +
                ", type='" + type + '\'' + '\n' +
                ", amount='" + amount + '\'' + '\n' +
                ", paymentId='" + paymentId + '\'' + '\n' +
                ", serviceCount='" + serviceCount + '\'' + '\n' +
                ", serviceNumber='" + serviceNumber + '\'' + '\n' +
                ", settlementCount='" + settlementCount + '\'' + '\n' +
                ", settlementNumber='" + settlementNumber + '\'' + '\n' +
                ", participantCount='" + participantCount + '\'' + '\n' +
                ", participantAmount='" + participantAmount + '\'' + '\n' +
                ", bankCode='" + bankCode + '\'' + '\n' +
                ", billId='" + billId + '\'' + '\n' +
                ", billPaymentId='" + billPaymentId + '\'' + '\n' +
                ", checksum='" + checksum + '\'' + '\n' +
                '}';
    }

    /**
     * Maps a type code straight to its label, so codes 4 and 5 come out right whatever order the
     * parallel arrays use. Any unknown code, negative or above 8, returns a fixed fallback label
     * instead of throwing.
     */
    public static String whichType(int type) {
        switch (type) {
            case TYPE_PURCHASE_WITHOUT_ID:
                return TYPE_PURCHASE_WITHOUT_ID_STRING;
            case TYPE_PURCHASE_WITH_ID:
                return TYPE_PURCHASE_WITH_ID_STRING;
            case TYPE_PURCHASE_WITH_PARTICIPANT:
                return TYPE_PURCHASE_WITH_PARTICIPANT_STRING;
            case TYPE_REMAIN_POINT:
                return TYPE_REMAIN_POINT_STRING;
            case TYPE_SPECIAL_PURCHASE:
                return TYPE_SPECIAL_PURCHASE_STRING;
            case TYPE_PURCHASE_WITH_PARTICIPANT_WITH_ID:
                return TYPE_PURCHASE_WITH_PARTICIPANT_WITH_ID_STRING;
            case TYPE_BILL_PAYMENT:
                return TYPE_BILL_PAYMENT_STRING;
            case TYPE_TELECOMMUNICATION:
                return TYPE_TELECOMMUNICATION_STRING;
            case TYPE_ASAN_KHARID:
                return TYPE_ASAN_KHARID_STRING;
            default:
                return "نوع اشتباه";
        }
    }

}
