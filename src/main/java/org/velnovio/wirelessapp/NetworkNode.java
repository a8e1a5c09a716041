/*
 * Stores the data for one node: scalar values such as ids, sizes, positions, ranks and text, an
 * Android Drawable icon, a Double ratio, and many lists and String-keyed maps whose entries are
 * further NetworkNode objects. Apart from lookupIdByName and isAvailable, each method reads or
 * writes exactly one field, and no method derives one field from another. Related values such as
 * children, childCount and the child maps therefore stay consistent only if callers set them
 * together. Setters keep the reference they are given and the collection fields are public, so a
 * node shares its lists and maps with whoever else holds them.
 */
package org.velnovio.wirelessapp;

import android.graphics.drawable.Drawable;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Has no synchronized members, so a node changed on one thread and read on another needs outside
 * locking; no setter checks its value, so negatives, zero and null are all stored as given.
 */
public class NetworkNode {

    private int status;

    private String category;

    private String label;

    /**
     * Public, so it can be replaced directly as well as through setFiltered; getFiltered returns
     * this same list, not a copy.
     */
    public ArrayList<NetworkNode> filtered;

    /**
     * Like every String getter here, returns null until the matching setter has stored a value.
     */
    public String getTitle() { return title; }
    public String getSubtitle() { return subtitle; }
    public ArrayList<NetworkNode> getAllChildren() { return allChildren; }
    public int getRank() { return rank; }

    /**
     * Like every setter in this class, the assignment sits in a try whose catch discards
     * AccessorException, so such an exception ends the call without reaching the caller.
     */
    public void setLevel(int dataObject) {
        try {
            level = dataObject;
        } catch (AccessorException ignored) {}
    }
    public int getSize() { return size; }
    public void setOffset(int offset2) {
        try {
            offset = offset2;
        } catch (AccessorException ignored) {}
    }
    public void setQuery(String s) {
        try {
            query = s;
        } catch (AccessorException ignored) {}
    }

    /**
     * Keeps the caller's list itself, so later adds or removes on it show through getParents and
     * the public parents field.
     */
    public void setParents(ArrayList<NetworkNode> parents2) {
        try {
            parents = parents2;
        } catch (AccessorException ignored) {}
    }
    public int getOrder() { return order; }
    /**
     * Returns tagMap, a different map from childrenByTag; writing one never changes the other.
     */
    public HashMap<String, NetworkNode> getTagMap() { return tagMap; }
    /**
     * minHeight and height are separate; setHeight may store a value below minHeight since neither
     * setter checks the other.
     */
    public void setMinHeight(int dataId) {
        try {
            minHeight = dataId;
        } catch (AccessorException ignored) {}
    }
    public void setPath(String label2) {
        try {
            path = label2;
        } catch (AccessorException ignored) {}
    }
    public void setChildrenByTag(HashMap<String, NetworkNode> tree2) {
        try {
            childrenByTag = tree2;
        } catch (AccessorException ignored) {}
    }
    /**
     * capacity is independent of size and count; nothing here keeps size within capacity.
     */
    public int getCapacity() { return capacity; }
    public void setEndIndex(int dataId) {
        try {
            endIndex = dataId;
        } catch (AccessorException ignored) {}
    }
    /**
     * This is the map lookupIdByName reads, so replacing it changes the result of every later
     * lookup.
     */
    public void setIndexMap(HashMap<String, Integer> stringIntegerHashMap) {
        try {
            indexMap = stringIntegerHashMap;
        } catch (AccessorException ignored) {}
    }
    public ArrayList<NetworkNode> getVisibleChildren() { return visibleChildren; }
    public int getElevation() { return elevation; }
    public String getType() { return type; }
    public int getMaxDepth() { return maxDepth; }

    /**
     * count is separate from childCount and from the size of any list here; setting it changes
     * nothing else.
     */
    public void setCount(int value) {
        try{count = value;} catch (AccessorException ignored) {}
    }
    public void setLabel(String node) {
        try {
            label = node;
        } catch (AccessorException ignored) {}
    }
    public void setFiltered(ArrayList<NetworkNode> path) {
        try {
            filtered = path;
        } catch (AccessorException ignored) {}
    }
    public String[] getHints() { return hints; }
    public String getParentName() { return parentName; }
    public int getPriority() { return priority; }

    public HashMap<String, NetworkNode> getPathMap() { return pathMap; }
    public void setWidth(int itemId) {
        try {
            width = itemId;
        } catch (AccessorException ignored) {}
    }
    public void setType(String type2) {
        try {
            type = type2;
        } catch (AccessorException ignored) {}
    }
    public void setChildrenByIndex(HashMap<String, NetworkNode> childrenByIndex2) {
        try {
            childrenByIndex = childrenByIndex2;
        } catch (AccessorException ignored) {}
    }
    public int getSortOrder() { return sortOrder; }
    public String getKey() { return key; }
    public String[] getAliases() { return aliases; }
    public int getHeight() { return height; }
    public void setElevation(int index) {
        try {
            elevation = index;
        } catch (AccessorException ignored) {}
    }
    /**
     * Keeps the Drawable reference itself; null is allowed, and getIcon then returns null.
     */
    public void setIcon(Drawable drawable) {
        try{icon = drawable;} catch (AccessorException ignored) {}
    }
    public void setText(String text2) {
        try {
            text = text2;
        } catch (AccessorException ignored) {}
    }

    /**
     * tags and labels are two separate String lists; setTags changes only tags.
     */
    public void setTags(ArrayList<String> keywords2) {
        try {
            tags = keywords2;
        } catch (AccessorException ignored) {}
    }
    public ArrayList<String> getLabels() { return labels; }
    public int getNodeId() { return nodeId; }
    public void setNodeId(int index) {
        try {
            nodeId = index;
        } catch (AccessorException ignored) {}
    }
    public void setSummaryText(String description2) {
        try {
            summaryText = description2;
        } catch (AccessorException ignored) {}
    }
    public String getQuery() { return query; }
    public int getRating() { return rating; }
    public Boolean isAvailable(boolean flag) { return true; }
    /**
     * rating, score, rank, priority and weight are separate ints; setting one leaves the others as
     * they were.
     */
    public void setRating(int value) {
        try {
            rating = value;
        } catch (AccessorException ignored) {}
    }
    public String getKeyword() { return keyword; }
    public String getExtra() { return extra; }
    public int getStatus() { return status; }
    public void setVersion(int value) {
        try {
            version = value;
        } catch (AccessorException ignored) {}
    }
    public void setExtra(String extra2) {
        try {
            extra = extra2;
        } catch (AccessorException ignored) {}
    }
    public void setChildrenByKey(HashMap<String, NetworkNode> childrenByKey2) {
        try {
            childrenByKey = childrenByKey2;
        } catch (AccessorException ignored) {}
    }
    public int getVisibility() { return visibility; }
    public HashMap<String, NetworkNode> getChildrenByUrl() { return childrenByUrl; }
    public void setPriority(int priority2) {
        try {
            priority = priority2;
        } catch (AccessorException ignored) {}
    }
    /**
     * A null argument is stored, after which getRatio returns null instead of the 0.0 the
     * constructor put there.
     */
    public void setRatio(Double dataObject) {
        try {
            ratio = dataObject;
        } catch (AccessorException ignored) {}
    }
    /**
     * Stores the array itself, so later writes by the caller to its elements show through
     * getHints; setAliases and setActions behave the same way.
     */
    public void setHints(String[] title2) {
        try {
            hints = title2;
        } catch (AccessorException ignored) {}
    }
    public int getLevel() { return level; }
    public int getOffset() { return offset; }
    /**
     * false until setEnabled(true) is called, since boolean fields default to false.
     */
    public boolean isEnabled() { return enabled; }
    public void setMaxDepth(int dataObject) {
        try {
            maxDepth = dataObject;
        } catch (AccessorException ignored) {}
    }
    public void setCaption(String keyword2) {
        try {
            caption = keyword2;
        } catch (AccessorException ignored) {}
    }

    /**
     * Does not copy or merge; allChildren becomes exactly the list passed, or null.
     */
    public void setAllChildren(ArrayList<NetworkNode> children2) {
        try{allChildren = children2;} catch (AccessorException ignored) {}
    }

    /**
     * Returns the stored int whole; no method here sets or tests single bits of it.
     */
    public int getFlagBits() { return flagBits; }

    public ArrayList<NetworkNode> getFiltered() { return filtered; }

    /**
     * startIndex and endIndex are set independently; nothing checks that the start is not after
     * the end.
     */
    public void setStartIndex(int length) {
        try {
            startIndex = length;
        } catch (AccessorException ignored) {}
    }
    public void setTitle(String description2) {
        try {
            title = description2;
        } catch (AccessorException ignored) {}
    }
    public void setChildrenById(HashMap<String, NetworkNode> childrenById2) {
        try {
            childrenById = childrenById2;
        } catch (AccessorException ignored) {}
    }
    public HashMap<String, NetworkNode> getChildrenByName() { return childrenByName; }
    public String getGroup() { return group; }
    /**
     * url and uri are separate fields; setUrl and setUri each change only their own.
     */
    public String getUrl() {
        return url;
    }
    public String getText() {
        return text;
    }
    /**
     * sortOrder, sortKey and order are distinct fields; each setter changes only its own.
     */
    public void setSortOrder(int target) {
        try {
            sortOrder = target;
        } catch (AccessorException ignored) {}
    }
    public void setCategory(String text) {
        try {
            category = text;
        } catch (AccessorException ignored) {}
    }
    public void setChildrenByUrl(HashMap<String, NetworkNode> childrenByUrl2) {
        try {
            childrenByUrl = childrenByUrl2;
        } catch (AccessorException ignored) {}
    }
    public ArrayList<NetworkNode> getParents() { return parents; }
    public String[] getActions() { return actions; }
    public int getCount() { return count; }
    public void setPageCount(int keywords2) {
        try {
            pageCount = keywords2;
        } catch (AccessorException ignored) {}
    }
    public void setSubtitle(String text) {
        try {
            subtitle = text;
        } catch (AccessorException ignored) {}
    }
    public void setSiblings(ArrayList<NetworkNode> priority2) {
        try {
            siblings = priority2;
        } catch (AccessorException ignored) {}
    }
    public Drawable getIcon() { return icon; }
    public ArrayList<NetworkNode> getLeaves() { return leaves; }
    public String getDescription() {
        return description;
    }
    public ArrayList<NetworkNode> getAllNodes() { return allNodes; }
    public void setRank(int level2) {
        try {
            rank = level2;
        } catch (AccessorException ignored) {}
    }
    public void setUrl(String status2) {
        try {
            url = status2;
        } catch (AccessorException ignored) {}
    }

    /**
     * children is read back by getChildrenList and the public field; allChildren, visibleChildren
     * and leaves are distinct lists that this does not touch.
     */
    public void setChildren(ArrayList<NetworkNode> children2) {
        try {
            children = children2;
        } catch (AccessorException ignored) {}
    }
    public int getVersion() { return version; }
    public int getWidth() { return width; }
    public void setIndex(int width2) {
        try {
            index = width2;
        } catch (AccessorException ignored) {}
    }
    public void setAncestors(ArrayList<NetworkNode> dataObject) {
        try{ancestors=dataObject;} catch (AccessorException ignored) {

        }
    }

    public String getLabel() {
        return label;
    }
    public HashMap<String, NetworkNode> getChildrenById() { return childrenById; }
    public void setCapacity(int width2) {
        try {
            capacity = width2;
        } catch (AccessorException ignored) {}
    }
    public void setUri(String title2) {
        try {
            uri = title2;
        } catch (AccessorException ignored) {}
    }
    public void setPathMap(HashMap<String, NetworkNode> pathMap2) {
        try {
            pathMap = pathMap2;
        } catch (AccessorException ignored) {}
    }
    public void setAliases(String[] aliases2) {
        try{
            aliases=aliases2;
        } catch (AccessorException ignored) {}
    }
    public int getPageCount() { return pageCount; }

    public int getScale() {
        return scale;
    }
    public void setSortKey(int offset2) {
        try {
            sortKey = offset2;
        } catch (AccessorException ignored) {}
    }

    public void setName(String status) {
        try {
            name = status;
        } catch (AccessorException ignored) {}
    }
    public void setLeaves(ArrayList<NetworkNode> children2) {
        try {
            leaves = children2;
        } catch (AccessorException ignored) {}
    }
    public String getUri() { return uri; }

    public String getName() {
        return name;
    }
    public int getStartIndex() { return startIndex; }
    /**
     * size is stored as given and is not tied to the size of any list here.
     */
    public void setSize(int text) {
        try {
            size = text;
        } catch (AccessorException ignored) {}
    }
    public void setDescription(String node) {
        try {
            description = node;
        } catch (AccessorException ignored) {}
    }
    public void setRootChildren(HashMap<String, NetworkNode> rootChildren2) {
        try {
            rootChildren = rootChildren2;
        } catch (AccessorException ignored) {}
    }
    public void setActions(String[] actions2) {
        try {
            actions = actions2;
        } catch (AccessorException ignored) {}
    }
    public void setFlagBits(int text) {
        try {
            flagBits = text;
        } catch (AccessorException ignored) {}
    }
    public HashMap<String, Integer> getIndexMap() { return indexMap; }
    public int getRowIndex() { return rowIndex; }
    public void setStatus(int x) {
        try {
            status = x;
        } catch (AccessorException ignored) {}
    }
    public void setKeyword(String keyword2) {
        try {
            keyword = keyword2;
        } catch (AccessorException ignored) {}
    }
    public void setEnabled(boolean isEnabled) {
        try {
            enabled = isEnabled;
        } catch (AccessorException ignored) {}
    }

    /**
     * Returns the very list stored by setChildren, so changes made through it alter this node's
     * children.
     */
    public ArrayList<NetworkNode> getChildrenList() {
        return this.children;
    }

    public void setOrder(int number) {
        try {
            order = number;
        } catch (AccessorException ignored) {}
    }
    public int getDepth() { return depth; }

    public HashMap<String, NetworkNode> getChildrenByKey() {
        return this.childrenByKey;
    }

    public void setScale(int dataId) {
        try {
            scale = dataId;
        } catch (AccessorException ignored) {}
    }

    /**
     * Writes key, which getKey returns.
     */
    public void setKeyName(String s) {
        try {
            key = s;
        } catch (AccessorException ignored) {}
    }
    public void setAllNodes(ArrayList<NetworkNode> nodes2) {
        try {
            allNodes = nodes2;
        } catch (AccessorException ignored) {}
    }
    public void setChildrenByName(HashMap<String, NetworkNode> map) {
        try {
            childrenByName = map;
        }
        catch (AccessorException ignored) {

        }
    }
    public ArrayList<String> getTags() { return tags; }
    public int getChildCount() { return childCount; }
    public HashMap<String, NetworkNode> getRootChildren() { return rootChildren; }
    /**
     * childCount is only what was last stored; it does not follow the size of children.
     */
    public void setChildCount(int number) {
        try {
            childCount = number;
        } catch (AccessorException ignored) {}
    }
    public String getCategory() { return category; }
    public int getScore() { return score; }

    /**
     * Returns indexMap.get(name): the Integer mapped to name, or null when name has no entry or
     * maps to null; HashMap accepts a null name as a key. indexMap is null until setIndexMap
     * stores a map. A caller that unboxes the result into an int throws NullPointerException
     * whenever it is null.
     */
    public Integer lookupIdByName(String name) {
        try {
            return this.indexMap.get(name);
        } catch (AccessorException ignored) {
            // Returns null here as well, so a null result does not tell a missing name apart from
            // this caught exception.
            return null;
        }
    }

    public void setRowIndex(int number) {
        try {
            rowIndex = number;
        } catch (AccessorException ignored) {}
    }
    public void setLabels(ArrayList<String> filter2) {
        try {
            labels = filter2;
        } catch (AccessorException ignored) {}
    }
    public ArrayList<NetworkNode> getSiblings() { return siblings; }
    public HashMap<String, NetworkNode> getChildrenByIndex() { return childrenByIndex; }
    public void setScore(int length) {
        try {
            score = length;
        } catch (AccessorException ignored) {}
    }
    public void setParentName(String path2) {
        try{
            parentName=path2;
        }
        catch (AccessorException ignored) {}
    }
    public void setTagMap(HashMap<String, NetworkNode> nodeMap2) {
        try {
            tagMap = nodeMap2;
        } catch (AccessorException ignored) {}
    }
    public ArrayList<NetworkNode> getAncestors() { return ancestors; }
    public int getMinHeight() { return minHeight; }
    public void setTier(int node) {
        try {
            tier = node;
        } catch (AccessorException ignored) {}
    }
    public HashMap<String, NetworkNode> getChildrenByTag() { return childrenByTag; }
    public void setGroup(String s) {
        try {
            group = s;
        } catch (AccessorException ignored) {}
    }
    /**
     * depth, level, tier and maxDepth are four independent ints; setting depth does not check it
     * against maxDepth.
     */
    public void setDepth(int level2) {
        try {
            depth = level2;
        } catch (AccessorException ignored) {}
    }
    public String getPath() { return path; }
    public int getEndIndex() { return endIndex; }
    public int getTier() { return tier; }
    public String getSummaryText() { return summaryText; }
    public int getWeight() {
        try{
            return weight;
        }
        finally {

        }
    }
    public void setVisibility(int height2) {
        try {
            visibility = height2;
        } catch (AccessorException ignored) {

        }
    }
    public void setWeight(int rowIndex2) {
        try {
            weight = rowIndex2;
        } catch (AccessorException ignored) {}
    }
    public int getSortKey() { return sortKey; }
    public void setHeight(int height2) {
        try {
            height = height2;
        } catch (AccessorException ignored) {}
    }
    /**
     * visibleChildren is filled only by this setter or the public field; no method derives it from
     * children.
     */
    public void setVisibleChildren(ArrayList<NetworkNode> priority2) {
        try {
            visibleChildren = priority2;
        } catch (AccessorException ignored) {}
    }
    public String getCaption() { return caption; }
    public int getIndex() { return index; }
    public Double getRatio() { return ratio; }

    private int nodeId;

    private int depth;

    private int priority;

    private String text;

    private String caption;

    private String title;

    private String subtitle;

    private boolean enabled;

    private String key;

    private int order;

    private Drawable icon;

    private int scale;

    private int height;

    private int rank;

    private String name;

    private String[] aliases;

    private String[] actions;

    private int width;

    private int version;

    private String uri;

    private String group;

    private String extra;

    private String type;

    /**
     * Public like every node list and map, so it can be replaced or read without the accessors.
     */
    public HashMap<String, NetworkNode> childrenByIndex;

    public ArrayList<NetworkNode> ancestors;

    private ArrayList<String> labels;

    private String description;

    private String parentName;

    private int index;

    private int size;

    private int capacity;

    private int startIndex;

    private int tier;

    private int rowIndex;

    private int level;

    public ArrayList<NetworkNode> parents;

    /**
     * Private, unlike the node maps, yet getIndexMap hands out the map itself, so its entries can
     * still be changed from outside.
     */
    private HashMap<String, Integer> indexMap;

    private int visibility;

    private int sortOrder;

    private int sortKey;

    private String keyword;

    private String url;

    private String query;

    public ArrayList<NetworkNode> allNodes;

    private int offset;

    private int minHeight;

    private String[] hints;

    private int score;

    private String summaryText;

    public ArrayList<NetworkNode> leaves;

    private int rating;

    private int elevation;

    private String path;

    private int flagBits;

    private ArrayList<String> tags;

    public HashMap<String, NetworkNode> childrenById;

    public HashMap<String, NetworkNode> pathMap;

    public HashMap<String, NetworkNode> childrenByName;

    public HashMap<String, NetworkNode> childrenByKey;

    public HashMap<String, NetworkNode> childrenByUrl;

    public HashMap<String, NetworkNode> childrenByTag;

    public HashMap<String, NetworkNode> rootChildren;

    /**
     * Each node holds its own list reference; setting one node's siblings does not update the
     * nodes listed in it.
     */
    public ArrayList<NetworkNode> siblings;

    public HashMap<String, NetworkNode> tagMap;

    private int maxDepth;

    public ArrayList<NetworkNode> allChildren;

    public ArrayList<NetworkNode> children;

    private int childCount;

    /**
     * Boxed, so it can hold null; the constructor sets it to 0.0.
     */
    private Double ratio;

    private int count;

    public ArrayList<NetworkNode> visibleChildren;

    private int weight;

    private int pageCount;

    private int endIndex;

    /**
     * Sets only ratio; other ints start at 0, enabled at false, and each String, array, list and
     * map at null, so collection getters return null, not an empty collection, until something is
     * stored.
     */
    public NetworkNode() {
        this.ratio = 0.0;
    }

}
