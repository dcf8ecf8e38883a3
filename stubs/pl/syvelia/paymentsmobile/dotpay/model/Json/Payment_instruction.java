// Stand-in for the pl.syvelia Dotpay payment SDK's Payment_instruction, which no Maven package serves. Only the
// members the app's code calls; no payment is ever made (see PaymentManager).
package pl.syvelia.paymentsmobile.dotpay.model.Json;

public class Payment_instruction {
    private java.util.List<InstructionResource> instructionResources = new java.util.ArrayList<>();
    private java.util.List<Instruction> instruction = new java.util.ArrayList<>();
    private Operation operation;

    public java.util.List<InstructionResource> getInstructionResources() {
        return instructionResources;
    }

    public java.util.List<Instruction> getInstruction() {
        return instruction;
    }

    public Operation getOperation() {
        return operation;
    }
}
