/*
 * Feeds three hand-built nodes to one visitor that holds a shared handled flag, and checks each
 * node's traversal answer, its selfRef and the flag after each step.
 */
package com.dravenex.hsend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import unnamed.BoundsFlag;
import unnamed.DropTargetNode;
import unnamed.DropTargetVisitor;
import unnamed.TraversalResult;

/** The start of a drag-and-drop session: which target nodes take part, and whether any did. */
public class DropTargetVisitorTest {

    @Test
    public void anActiveNodeThatAcceptsBecomesATargetAndMarksTheSessionHandled() {
        BoundsFlag handled = new BoundsFlag();
        DropTargetVisitor visitor = new DropTargetVisitor(null, null, handled);
        DropTargetNode declines = new DropTargetNode();
        declines.active = true;
        declines.onStart = event -> null;
        DropTargetNode accepts = new DropTargetNode();
        accepts.active = true;
        accepts.onStart = event -> "target";
        DropTargetNode inactive = new DropTargetNode();

        // A null answer from onStart keeps traversal going but leaves the session unhandled.
        assertEquals(TraversalResult.ContinueTraversal, visitor.invoke(declines));
        assertFalse(handled.value);
        assertEquals(TraversalResult.ContinueTraversal, visitor.invoke(accepts));
        // What onStart returns is kept as the node's selfRef, and the shared flag turns true.
        assertEquals("target", accepts.selfRef);
        assertTrue(handled.value);
        // A node left inactive has its subtree skipped and gets no selfRef.
        assertEquals(TraversalResult.SkipSubtreeAndContinueTraversal, visitor.invoke(inactive));
        assertNull(inactive.selfRef);
    }
}
