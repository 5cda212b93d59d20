/*
 * Holds copy-performance figures for a job, moves them to and from JSON through
 * FeJobPerformanceConverter, and renders them as a two-column table. Utilization fields are
 * fractions that percent multiplies by 100. The credit rows appear only when credits is set.
 */
package io.zalnetia.common.model;

import io.zalnetia.common.TextTable;
import io.zalnetia.common.util.SizeUtils;
import io.vertx.codegen.annotations.DataObject;
import io.vertx.core.json.JsonObject;

@DataObject(generateConverter = true)
public class FeJobPerformance {

    /**
     * The throughputs and bytesPerFile are printed as sizes by SizeUtils after truncation to long,
     * and the throughputs get a /s suffix.
     */
    private double copyThroughput;
    private double peakCopyThroughput;
    private double filesPerSecond;
    private double bytesPerFile;
    /**
     * These three utilizations are fractions, so percent turns 0.5 into "50%".
     */
    private double pureReadUtil;
    private double creditWaitUtil;
    private double writeUtil;
    private FeBottleneckKind bottleneck;
    /**
     * May be null; toString then omits both credit rows, including the creditWaitUtil row.
     */
    private FeSmbCredits credits;

    public FeJobPerformance(
            double copyThroughput,
            double peakCopyThroughput,
            double filesPerSecond,
            double bytesPerFile,
            double pureReadUtil,
            double creditWaitUtil,
            double writeUtil,
            FeBottleneckKind bottleneck,
            FeSmbCredits credits
    ) {
        this.copyThroughput = copyThroughput;
        this.peakCopyThroughput = peakCopyThroughput;
        this.filesPerSecond = filesPerSecond;
        this.bytesPerFile = bytesPerFile;
        this.pureReadUtil = pureReadUtil;
        this.creditWaitUtil = creditWaitUtil;
        this.writeUtil = writeUtil;
        this.bottleneck = bottleneck;
        this.credits = credits;
    }

    public FeJobPerformance(JsonObject json) {
        FeJobPerformanceConverter.fromJson(json, this);
    }

    public JsonObject toJson() {
        JsonObject json = new JsonObject();
        FeJobPerformanceConverter.toJson(this, json);
        return json;
    }

    public double getCopyThroughput() {
        return copyThroughput;
    }

    public void setCopyThroughput(double copyThroughput) {
        this.copyThroughput = copyThroughput;
    }

    public double getPeakCopyThroughput() {
        return peakCopyThroughput;
    }

    public void setPeakCopyThroughput(double peakCopyThroughput) {
        this.peakCopyThroughput = peakCopyThroughput;
    }

    public double getFilesPerSecond() {
        return filesPerSecond;
    }

    public void setFilesPerSecond(double filesPerSecond) {
        this.filesPerSecond = filesPerSecond;
    }

    public double getBytesPerFile() {
        return bytesPerFile;
    }

    public void setBytesPerFile(double bytesPerFile) {
        this.bytesPerFile = bytesPerFile;
    }

    public double getPureReadUtil() {
        return pureReadUtil;
    }

    public void setPureReadUtil(double pureReadUtil) {
        this.pureReadUtil = pureReadUtil;
    }

    public double getCreditWaitUtil() {
        return creditWaitUtil;
    }

    public void setCreditWaitUtil(double creditWaitUtil) {
        this.creditWaitUtil = creditWaitUtil;
    }

    public double getWriteUtil() {
        return writeUtil;
    }

    public void setWriteUtil(double writeUtil) {
        this.writeUtil = writeUtil;
    }

    public FeBottleneckKind getBottleneck() {
        return bottleneck;
    }

    public void setBottleneck(FeBottleneckKind bottleneck) {
        this.bottleneck = bottleneck;
    }

    public FeSmbCredits getCredits() {
        return credits;
    }

    public void setCredits(FeSmbCredits credits) {
        this.credits = credits;
    }

    @Override
    public String toString() {
        TextTable table = new TextTable(2);
        // A Performance/Value header row opens the table, with a separator between it and the
        // figures.
        table.add("Performance").add("Value").addSeparation();
        // The cast drops the fractional part, so 1536.9 becomes 1536 before formatting; values
        // beyond the long range clamp to Long.MAX_VALUE.
        table.add("Copy throughput").add(SizeUtils.toString((long) copyThroughput) + "/s");
        table.add("Peak throughput").add(SizeUtils.toString((long) peakCopyThroughput) + "/s");
        // One decimal place, so 12.345 prints as 12.3.
        table.add("Files/s").add(String.format("%.1f", filesPerSecond));
        table.add("Avg file").add(SizeUtils.toString((long) bytesPerFile));
        table.add("Read util").add(percent(pureReadUtil));
        table.add("Write util").add(percent(writeUtil));
        if (credits != null) {
            // Credit wait is shown only when credits is present, even though creditWaitUtil always
            // holds a value.
            table.add("Credit wait").add(percent(creditWaitUtil));
            // %.0f rounds the minimum observed credit count to a whole number.
            table.add("Credits (observed)").add(String.format("%.0f", credits.getMinObservedCredits()));
        }
        // A null bottleneck prints as a dash instead of a description.
        table.add("Bottleneck").add(bottleneck != null ? bottleneck.toDescription() : "-");
        return table.toString();
    }

    /**
     * Formats a fraction as a whole percentage: 0.456 becomes 45.6, which rounds half-up to "46%";
     * %% emits the literal percent sign.
     */
    private static String percent(double fraction) {
        return String.format("%.0f%%", fraction * 100.0);
    }
}
