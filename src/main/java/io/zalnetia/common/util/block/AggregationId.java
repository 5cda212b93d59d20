/*
 * Splits and joins ids of the form fragmentedDBId_blockVersionId, where the fragmented part is two
 * underscore-joined numbers: the deployment index, then the fragment index.
 */
package io.zalnetia.common.util.block;

public record AggregationId(String fragmentedDBId, String blockVersionId) {
    public static AggregationId parse(String aggregationIdAsString) {
        // Cuts at the second underscore, so "3_7_42_0_5" gives "3_7" and "42_0_5". With fewer than
        // two underscores, secondUnderscore stays -1 and substring throws.
        int firstUnderscore = aggregationIdAsString.indexOf('_');
        int secondUnderscore = aggregationIdAsString.indexOf('_', firstUnderscore + 1);

        String fragmentedDBId = aggregationIdAsString.substring(0, secondUnderscore);
        String blockVersionId = aggregationIdAsString.substring(secondUnderscore + 1);

        return new AggregationId(fragmentedDBId, blockVersionId);
    }

    /**
     * Returns the second number of fragmentedDBId when its first number equals deploymentIndex,
     * and -1 otherwise. The underscore in the prefix keeps 3 from matching "30_7".
     */
    public static int getFragmentIndex(String fragmentedDBId, int deploymentIndex) {
        // check prefix
        if (fragmentedDBId.startsWith(deploymentIndex + "_")) {
            return Integer.parseInt(fragmentedDBId.split("_")[1]);
        }
        return -1;
    }

    public static int getDeploymentIndex(String fragmentedDBId) {
        // parse first number as deployment index
        return Integer.parseInt(fragmentedDBId.substring(0, fragmentedDBId.indexOf("_")));
    }

    public static boolean isAggregationId(String id) {
        // True only for exactly four underscores: one inside the fragmented id, one joining it,
        // and two inside the block version id.
        return id.chars().filter(ch -> ch == '_').count() == 4;
    }

    @Override
    public String toString() {
        return fragmentedDBId + "_" + blockVersionId;
    }
}
