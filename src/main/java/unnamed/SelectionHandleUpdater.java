/*
 * Builds the semantics for one selection handle. invoke reads the selection's current packed
 * offset, chooses the start or end anchor and the left or right direction from the two flags, and
 * stores a SelectionData under SelectionKeys.Selection.
 */
package unnamed;

public final class SelectionHandleUpdater implements SettingsUpdate {
	public final SelectionProvider selection;
	public final boolean isStartHandle;
	public final boolean isLeftDirection;

	public SelectionHandleUpdater(SelectionProvider selection, boolean isStartHandle, boolean isLeftDirection) {
		this.selection = selection;
		this.isStartHandle = isStartHandle;
		this.isLeftDirection = isLeftDirection;
	}

	@Override
	public final Object invoke(Object receiver) {
		SemanticsPropertyReceiver semanticsPropertyReceiver = (SemanticsPropertyReceiver) receiver;

		// Read on each invoke, so the property reflects the selection at the moment semantics are
		// built.
		long offset = this.selection.getOffset();

		SelectionAnchor anchor = this.isStartHandle ? SelectionAnchor.SelectionStart : SelectionAnchor.SelectionEnd;
		HandleDirection direction = this.isLeftDirection ? HandleDirection.Left : HandleDirection.Right;

		// The handle is visible only while its packed offset is not the unspecified value
		boolean visible = (0x7fffffff7fffffffL & offset) != 9205357640488583168L;

		SelectionData data = new SelectionData(anchor, offset, direction, visible);
		semanticsPropertyReceiver.set(SelectionKeys.Selection, data);
		return Unit.INSTANCE;
	}
}
