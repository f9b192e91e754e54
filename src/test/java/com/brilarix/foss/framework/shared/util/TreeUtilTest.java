/*
 * Checks that TreeUtil.createTree links a flat list of nodes into a tree by parent id. Node is a
 * minimal entity whose toString prints its id followed by its children in brackets, so a whole
 * tree compares as a single string. The test passes a comparator with the property names "parent"
 * and "childs", or nulls for all three, and expects the same tree either way.
 */
package com.brilarix.foss.framework.shared.util;

import static org.junit.Assert.assertEquals;

import com.brilarix.foss.framework.entity.IEntity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

import org.junit.Test;

public class TreeUtilTest {

    public static class Node implements IEntity {

        private String id;

        private String parent;

        /**
         * Starts as an empty list, so toString works on leaves and prints only their id.
         */
        private List<Node> childs = new ArrayList<Node>();

        public Node(final String id, final String parent) {
            this.id = id;
            this.parent = parent;
        }

        public String getId() {
            return id;
        }

        public void setId(final String id) {
            this.id = id;
        }

        public String getParent() {
            return parent;
        }

        public void setParent(final String parent) {
            this.parent = parent;
        }

        public List<Node> getChilds() {
            return childs;
        }

        public void setChilds(final List<Node> childs) {
            this.childs = childs;
        }

        @Override
        public String toString() {
            // Example: root 1 with children 2 (child 4) and 3 (child 5) prints "1[2[4], 3[5]]";
            // List.toString supplies the brackets and the ", ".
            return childs.isEmpty() ? id : id + childs;
        }
    }

    @Test
    public void hangsEveryNodeUnderItsParentWithCallersOrDefaultComparator() {
        // Children come before their parents in this list, so the tree must not depend on input
        // order; sorting by id puts 2 before 3 under 1.
        final List<Node> shuffled = new ArrayList<Node>(Arrays.asList(new Node("3", "1"), new Node("1", null),
            new Node("4", "2"), new Node("2", "1"), new Node("5", "3")));
        final Comparator<Node> byId = new Comparator<Node>() {
            @Override
            public int compare(final Node o1, final Node o2) {
                return o1.getId().compareTo(o2.getId());
            }
        };
        assertEquals("1[2[4], 3[5]]", TreeUtil.createTree(shuffled, byId, "parent", "childs").toString());

        final List<Node> ordered = new ArrayList<Node>(Arrays.asList(new Node("1", null), new Node("2", "1"),
            new Node("3", "1"), new Node("4", "2"), new Node("5", "3")));
        // Here the list is already in parent-first, id order, so even without a comparator the
        // same string is expected.
        assertEquals("1[2[4], 3[5]]", TreeUtil.createTree(ordered, null, null, null).toString());

        final List<Node> siblingsOutOfOrder = new ArrayList<Node>(Arrays.asList(new Node("9", null), new Node("3", "9"),
            new Node("2", "9"), new Node("4", "2"), new Node("5", "3")));
        // Without a comparator siblings keep their list order: 3 comes before 2 in the input, so 9
        // prints as "9[3[5], 2[4]]".
        assertEquals("9[3[5], 2[4]]", TreeUtil.createTree(siblingsOutOfOrder, null, null, null).toString());
    }

}
