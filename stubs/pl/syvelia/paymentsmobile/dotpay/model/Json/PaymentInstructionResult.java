// Stand-in for the pl.syvelia Dotpay payment SDK's PaymentInstructionResult, which no Maven package serves. Only the
// members the app's code calls; no payment is ever made (see PaymentManager).
package pl.syvelia.paymentsmobile.dotpay.model.Json;

public class PaymentInstructionResult {
    private Payment_instruction paymentInstruction;

    public Payment_instruction getPaymentInstruction() {
        return paymentInstruction;
    }
}
