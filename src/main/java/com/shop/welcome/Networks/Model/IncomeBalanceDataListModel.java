/*
 * Gson target for one row of an income and balance report. Each field takes the JSON value under
 * the key named in its @SerializedName, for example "Referral_Commission" into referralCommission.
 * Because the capitalised, underscored keys differ from the Java names, renaming a field is
 * harmless, but changing an annotation string breaks the mapping. Every value, amounts included,
 * is a String, and any key missing from the response leaves its field null. Unlike
 * AddFundDataModel, these fields carry no @Expose, so a Gson instance built to require that
 * annotation would skip all of them.
 */
package com.shop.welcome.Networks.Model;

import com.google.gson.annotations.SerializedName;

    /**
     * Declared at top level despite its indentation, so it is the public class of its own file,
     * not a nested one.
     */
    public class IncomeBalanceDataListModel {

        /**
         * Filled from the key "Type" with a capital T, since Gson matches key names
         * case-sensitively.
         */
        @SerializedName("Type")
        private String type;
        @SerializedName("Referral_Commission")
        private String referralCommission;
        @SerializedName("Matching_Bonus")
        private String matchingBonus;
        @SerializedName("Generation_Bonus")
        private String generationBonus;
        @SerializedName("Club_Bonus")
        private String clubBonus;
        @SerializedName("Daily_Bonus")
        private String dailyBonus;
        @SerializedName("Incentive_Commission")
        private String incentiveCommission;
        @SerializedName("Agent_Commission")
        private String agentCommission;
        @SerializedName("Purchase_Commission")
        private String purchaseCommission;
        /**
         * The JSON value arrives as text, for example "1500.00", and stays text here; parse it
         * before adding or comparing.
         */
        @SerializedName("Income")
        private String income;
        @SerializedName("Service_Charge")
        private String serviceCharge;
        @SerializedName("Charity_Fund")
        private String charityFund;
        @SerializedName("Withdrawal")
        private String withdrawal;
        @SerializedName("Mobile_Recharge")
        private String mobileRecharge;
        @SerializedName("Product_Purchase")
        private String productPurchase;
        /**
         * The field name starts with a lowercase s, so the accessors come out as getSMSConsumption
         * and setSMSConsumption.
         */
        @SerializedName("SMS_Consumption")
        private String sMSConsumption;
        /**
         * The key "Internal_Transfer_(Out)" contains parentheses, which no Java identifier can
         * hold, so this annotation is the only link between that key and the field.
         */
        @SerializedName("Internal_Transfer_(Out)")
        private String internalTransferOut;
        @SerializedName("Expense")
        private String expense;
        /**
         * Taken as sent under "Balance"; nothing in this class computes it from the income or
         * expense fields.
         */
        @SerializedName("Balance")
        private String balance;


        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getReferralCommission() {
            return referralCommission;
        }

        public void setReferralCommission(String referralCommission) {
            this.referralCommission = referralCommission;
        }

        public String getMatchingBonus() {
            return matchingBonus;
        }

        public void setMatchingBonus(String matchingBonus) {
            this.matchingBonus = matchingBonus;
        }

        public String getGenerationBonus() {
            return generationBonus;
        }

        public void setGenerationBonus(String generationBonus) {
            this.generationBonus = generationBonus;
        }

        public String getClubBonus() {
            return clubBonus;
        }

        public void setClubBonus(String clubBonus) {
            this.clubBonus = clubBonus;
        }
        public String getDailyBonus() {
            return dailyBonus;
        }

        public void setDailyBonus(String dailyBonus) {
            this.dailyBonus = dailyBonus;
        }
        public String getIncentiveCommission() {
            return incentiveCommission;
        }

        public void setIncentiveCommission(String incentiveCommission) {
            this.incentiveCommission = incentiveCommission;
        }

        public String getAgentCommission() {
            return agentCommission;
        }

        public void setAgentCommission(String agentCommission) {
            this.agentCommission = agentCommission;
        }

        public String getPurchaseCommission() {
            return purchaseCommission;
        }

        public void setPurchaseCommission(String purchaseCommission) {
            this.purchaseCommission = purchaseCommission;
        }

        public String getIncome() {
            return income;
        }

        public void setIncome(String income) {
            this.income = income;
        }

        public String getServiceCharge() {
            return serviceCharge;
        }

        public void setServiceCharge(String serviceCharge) {
            this.serviceCharge = serviceCharge;
        }

        public String getCharityFund() {
            return charityFund;
        }

        public void setCharityFund(String charityFund) {
            this.charityFund = charityFund;
        }

        public String getWithdrawal() {
            return withdrawal;
        }

        public void setWithdrawal(String withdrawal) {
            this.withdrawal = withdrawal;
        }

        public String getMobileRecharge() {
            return mobileRecharge;
        }

        public void setMobileRecharge(String mobileRecharge) {
            this.mobileRecharge = mobileRecharge;
        }

        public String getProductPurchase() {
            return productPurchase;
        }

        public void setProductPurchase(String productPurchase) {
            this.productPurchase = productPurchase;
        }

        public String getSMSConsumption() {
            return sMSConsumption;
        }

        public void setSMSConsumption(String sMSConsumption) {
            this.sMSConsumption = sMSConsumption;
        }

        public String getInternalTransferOut() {
            return internalTransferOut;
        }

        public void setInternalTransferOut(String internalTransferOut) {
            this.internalTransferOut = internalTransferOut;
        }

        public String getExpense() {
            return expense;
        }

        public void setExpense(String expense) {
            this.expense = expense;
        }

        public String getBalance() {
            return balance;
        }

        public void setBalance(String balance) {
            this.balance = balance;
        }

    }
