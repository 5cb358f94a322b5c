package com.velrarex.wallet.business.tabdapp.jsbridge.dappz.beans;

import java.util.List;

import lombok.Data;

/**
 * The options of a shielded step: its type (transfer, burn or mint), the step and the texts shown.
 */
@Data
public class OptionsInput {
    /**
     * shieldType is free text; nothing in this class limits it to the three kinds.
     */
    private String shieldType;
    private int currentStep;
    private List<String> optionsTexts;
}
