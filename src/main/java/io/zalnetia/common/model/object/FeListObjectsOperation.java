package io.zalnetia.common.model.object;

import io.zalnetia.common.model.ReplyError;
import io.vertx.codegen.annotations.DataObject;
import io.vertx.core.json.JsonObject;

import java.time.Instant;
import java.util.List;
import java.util.Objects;
import java.util.Set;

/**
 * Vert.x codegen derives the JSON keys from the accessor names, so renaming an accessor such as
 * getIsForwardList changes the key "isForwardList" on the wire.
 */
@DataObject(generateConverter = true)
public class FeListObjectsOperation {
    private String parentId;
    private Boolean isForwardList;
    private Integer maxElements;
    private String marker;
    private String prefix;
    private Instant notDeletedBefore;
    private Instant notDeletedAfter;
    private Set<FeObjectImmutabilityState> immutabilityStateFilter;
    private Set<FeObjectCachedState> cachedStateFilter;
    private Set<FeObjectTransitState> transitStateFilter;
    private Set<FeObjectRehydrationState> rehydrationStateFilter;
    private Boolean exactMatch;
    private List<Integer> selections;
    private Integer disambiguationPage;


    /**
     * exactMatch, selections and disambiguationPage are not taken here. They stay null until a
     * setter or JSON sets them.
     */
    public FeListObjectsOperation(
        String parentId,
        Boolean isForwardList,
        Integer maxElements,
        String marker,
        String prefix,
        Instant notDeletedBefore,
        Instant notDeletedAfter,
        Set<FeObjectImmutabilityState> immutabilityStateFilter,
        Set<FeObjectCachedState> cachedStateFilter,
        Set<FeObjectTransitState> transitStateFilter,
        Set<FeObjectRehydrationState> rehydrationStateFilter
    ) {
        this.parentId = parentId;
        this.isForwardList = isForwardList;
        this.maxElements = maxElements;
        this.marker = marker;
        this.prefix = prefix;
        this.notDeletedBefore = notDeletedBefore;
        this.notDeletedAfter = notDeletedAfter;
        this.immutabilityStateFilter = immutabilityStateFilter;
        this.cachedStateFilter = cachedStateFilter;
        this.transitStateFilter = transitStateFilter;
        this.rehydrationStateFilter = rehydrationStateFilter;
    }

    /**
     * Starts from all-null fields. Keys absent from the JSON, or holding a value of the wrong
     * type, leave their field null, so call validate() afterwards.
     */
    public FeListObjectsOperation(JsonObject json) {
        FeListObjectsOperationConverter.fromJson(json, this);
    }

    public JsonObject toJson() {
        JsonObject json = new JsonObject();
        FeListObjectsOperationConverter.toJson(this, json);
        return json;
    }

    /**
     * @return The id of parent object
     */
    public String getParentId() {
        return parentId;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    /**
     * @return Indicate the listing direction. TRUE - forward. FALSE - reversed
     */
    public Boolean getIsForwardList() {
        return isForwardList;
    }

    public void setIsForwardList(Boolean forwardSort) {
        this.isForwardList = forwardSort;
    }

    /**
     * @return Max element count that you want to return
     */
    public Integer getMaxElements() {
        return maxElements;
    }

    public void setMaxElements(Integer maxElements) {
        this.maxElements = maxElements;
    }

    /**
     * @return Specifies the continuation point of your listing
     */
    public String getMarker() {
        return marker;
    }

    public void setMarker(String marker) {
        this.marker = marker;
    }

    /**
     * @return Specify that you want to return objects only beginning with this prefix.
     */
    public String getPrefix() {
        return prefix;
    }

    public void setPrefix(String prefix) {
        this.prefix = prefix;
    }

    /**
     * @return Lower bound of the deletion time window
     */
    public Instant getNotDeletedBefore() {
        return notDeletedBefore;
    }

    public void setNotDeletedBefore(Instant notDeletedBefore) {
        this.notDeletedBefore = notDeletedBefore;
    }

    /**
     * @return Upper bound of the deletion time window
     */
    public Instant getNotDeletedAfter() {
        return notDeletedAfter;
    }

    public void setNotDeletedAfter(Instant notDeletedAfter) {
        this.notDeletedAfter = notDeletedAfter;
    }

    /**
     * @return Take only object that have one of theses immutability state.
     */
    public Set<FeObjectImmutabilityState> getImmutabilityStateFilter() {
        return immutabilityStateFilter;
    }

    public void setImmutabilityStateFilter(Set<FeObjectImmutabilityState> immutabilityStateFilter) {
        this.immutabilityStateFilter = immutabilityStateFilter;
    }

    /**
     * @return Take only object that have one of theses cached state.
     */
    public Set<FeObjectCachedState> getCachedStateFilter() {
        return cachedStateFilter;
    }

    public void setCachedStateFilter(Set<FeObjectCachedState> cachedStateFilter) {
        this.cachedStateFilter = cachedStateFilter;
    }

    /**
     * @return Take only object that have one of theses transit state.
     */
    public Set<FeObjectTransitState> getTransitStateFilter() {
        return transitStateFilter;
    }

    public void setTransitStateFilter(Set<FeObjectTransitState> transitStateFilter) {
        this.transitStateFilter = transitStateFilter;
    }

    /**
     * @return Take only object that have one of theses rehydratation state.
     */
    public Set<FeObjectRehydrationState> getRehydrationStateFilter() {
        return rehydrationStateFilter;
    }

    public void setRehydrationStateFilter(Set<FeObjectRehydrationState> rehydrationStateFilter) {
        this.rehydrationStateFilter = rehydrationStateFilter;
    }

    /**
     * @return Only return an object if we have an exact match of the key
     */
    public Boolean getExactMatch() {
        return exactMatch;
    }

    public void setExactMatch(Boolean exactMatch) {
        this.exactMatch = exactMatch;
    }

    /**
     * @return Selected entries of the disambiguation
     */
    public List<Integer> getSelections() {
        return selections;
    }

    public void setSelections(List<Integer> selections) {
        this.selections = selections;
    }

    /**
     * @return Page of the disambiguation to reply with
     */
    public Integer getDisambiguationPage() {
        return disambiguationPage;
    }

    public void setDisambiguationPage(Integer disambiguationPage) {
        this.disambiguationPage = disambiguationPage;
    }

    /**
     * Rejects bad input with a 422 ReplyError. Null fields always pass, so a request with nothing
     * set is valid.
     */
    public void validate() {
        // Zero and negative limits fail. A JSON value of 4294967296 arrives here as 0 after
        // intValue() truncation, so it fails too.
        if(maxElements != null && maxElements <= 0) {
            throw ReplyError.create(422,"Bad value '%s'", maxElements);
        }

        // fromJson stores an unrecognised state string as a null entry, because each state's
        // fromValue returns null for it. These checks turn that into a 422.
        if(immutabilityStateFilter != null && immutabilityStateFilter.stream().anyMatch(Objects::isNull)) {
            throw ReplyError.create(422,"Bad value '%s'", immutabilityStateFilter);
        }

        if(cachedStateFilter != null && cachedStateFilter.stream().anyMatch(Objects::isNull)) {
            throw ReplyError.create(422,"Bad value '%s'", cachedStateFilter);
        }

        // Same rule as for cachedStateFilter: any null entry rejects the whole request.
        if(transitStateFilter != null && transitStateFilter.stream().anyMatch(Objects::isNull)) {
            throw ReplyError.create(422,"Bad value '%s'", transitStateFilter);
        }

        if(rehydrationStateFilter != null && rehydrationStateFilter.stream().anyMatch(Objects::isNull)) {
            throw ReplyError.create(422,"Bad value '%s'", rehydrationStateFilter);
        }

        // Equal bounds pass because isAfter is strict. Only a lower bound strictly later than the
        // upper one fails, e.g. 10:00 against 09:00.
        if(notDeletedAfter != null && notDeletedBefore != null && notDeletedBefore.isAfter(notDeletedAfter)) {
            // The message shows the window in half-open "[before, after[" form.
            throw ReplyError.create(422,"Bad value '%s'", "[" + notDeletedBefore + ", " + notDeletedAfter + "[");
        }
    }
}
