/*
 * An empty activity; every behaviour comes from FZBaseActivity.
 */
package refactor.business.tinkerpatcher;

import refactor.common.base.FZBaseActivity;

public class TinkerPatcher3Activity extends FZBaseActivity {

}
