/*
 * Packs many zero-argument callbacks into one Function0, and the fixed actionIndex picks which one
 * runs. invoke() casts the bound receiver to the type that index expects. Most branches then do
 * one of three things: update the receiver's state flow in a compare-and-set loop, call a single
 * method on it, or start work in its viewModelScope through Jobs.launch. Index 21 instead walks
 * two node sets and an ancestor chain to assign states, and index 25 builds confirmation
 * parameters from saved arguments and hands them to a launcher. Each index must be paired with a
 * receiver of the matching type.
 */
package app.dispatch

import androidx.lifecycle.viewModelScope
import app.bundle.ConfirmLaunchAction
import app.bundle.ConfirmViewModel
import app.channel.FormSubmitAction
import app.channel.FormViewModel
import app.confirmation.ConfirmationOption
import app.confirmation.ConfirmationOptionWithDeviceData
import app.coroutines.Jobs
import app.selmenix.CancelledResult
import app.selmenix.ResultCallback
import app.fontscale.LinkSignupStatus
import app.fontscale.LinkSignupViewModel
import app.init.SetupSubmitAction
import app.init.SetupViewModel
import app.intentargs.PaymentIntentConfirmParams
import app.intentargs.PaymentResultParams
import app.intentargs.SetupIntentConfirmParams
import app.intentargs.SetupResultParams
import app.otp.OtpViewModel
import app.parcel.ExpandablePaymentOption
import app.paymentmethod.PayClickedAction
import app.paymentmethod.PaymentMethodViewModel
import app.platform.PaymentViewModel
import app.platform.ProcessPaymentMethod
import app.report.ErrorCode
import app.scope.CheckoutLaunchAction
import app.scope.CheckoutViewModel
import app.scope.PaymentChoice
import app.scope.PaymentSelectionEvent
import app.selection.SelectionMapper
import app.text.ComposeLaunchAction
import app.text.ComposeViewModel
import app.verify.VerificationViewModel
import kotlinx.coroutines.flow.MutableStateFlow

// Bound function reference that runs one of several actions on its receiver, chosen by actionIndex.
class ReceiverAction(
    arity: Int,
    boundReceiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    @JvmField val actionIndex: Int
) : kotlin.jvm.internal.j_2(arity, flags, owner, boundReceiver, name, signature), Function0<Unit> {

    /**
     * Every branch casts receiver to its expected type, so a mismatched receiver throws
     * ClassCastException. Any index not listed, including values above 28, falls to the else
     * branch and is treated as a VerificationViewModel.
     */
    override fun invoke() {
        when (actionIndex) {
            0 -> {
                val flow = (receiver as ScreenViewModel).state
                while (true) {
                    val cur = flow.value
                    // compareAndSet fails if another writer changed the value after it was read.
                    // The loop then re-reads and copies again, so a concurrent update is never
                    // overwritten by a stale copy.
                    if (flow.compareAndSet(cur, cur.copy(null, false, false, null, 3967))) break
                }
            }
            // Only sets the flag. Unlike indexes 9 and 15, nothing is reset, reported or launched
            // here.
            14 -> (receiver as ComposeViewModel).dismissRequested = true
            20 -> (receiver as ComposeViewModel).dismissRequested = true

            1 -> {
                val vm = receiver as ConfirmViewModel
                // Indexes 1 and 2 differ only in the boolean given to ConfirmLaunchAction: true
                // here and false for index 2.
                Jobs.launch(vm.viewModelScope, null, ConfirmLaunchAction(vm, true, null), 3)
            }
            2 -> {
                val vm = receiver as ConfirmViewModel
                Jobs.launch(vm.viewModelScope, null, ConfirmLaunchAction(vm, false, null), 3)
            }
            3 -> {
                val vm = receiver as PaymentMethodViewModel
                val createParams = vm.state.value.createParams
                // Without createParams the call is only logged, and no coroutine starts, so the
                // state stays as it was.
                if (createParams == null) vm.logger.error("PaymentMethodViewModel: onPayClicked without paymentMethodCreateParams", null)
                else Jobs.launch(vm.viewModelScope, null, PayClickedAction(vm, createParams, null), 3)
            }
            4 -> {
                val flow = (receiver as PaymentMethodViewModel).state
                while (true) {
                    val cur = flow.value
                    if (flow.compareAndSet(cur, cur.copy(null, true, null, null, 111))) break
                }
            }
            5 -> {
                val vm = receiver as SetupViewModel
                val flow = vm.state
                while (true) {
                    val cur = flow.value
                    // This first update is applied before the submit coroutine is launched, so
                    // observers see it before any work in SetupSubmitAction starts.
                    if (flow.compareAndSet(cur, cur.copy(false, null, false, null, 63))) break
                }
                Jobs.launch(vm.viewModelScope, null, SetupSubmitAction(vm, null), 3)
                while (true) {
                    val cur = flow.value
                    // This second copy runs as soon as Jobs.launch returns, not when the launched
                    // work finishes.
                    if (flow.compareAndSet(cur, cur.copy(false, null, false, null, 95))) break
                }
            }
            6 -> {
                val vm = receiver as CheckoutViewModel
                Jobs.launch(vm.viewModelScope, null, CheckoutLaunchAction(vm, null), 3)
            }
            7 -> {
                val vm = receiver as FormViewModel
                Jobs.launch(vm.viewModelScope, null, FormSubmitAction(vm, null), 3)
            }
            8 -> {
                // If the current value is null, the safe call skips onResult and nothing is
                // reported.
                val flow = (receiver as FormViewModel).callbackHolder.flow as MutableStateFlow<*>
                (flow.value as ResultCallback?)?.onResult(CancelledResult)
            }
            9 -> {
                val vm = receiver as ComposeViewModel
                // The order is reset, then the dismiss callback, then a Cancelled report to the
                // reporter.
                vm.reset(); vm.onDismiss.invoke(); vm.reporter.report(ErrorCode.Cancelled, null)
            }
            10 -> {
                val vm = receiver as ComposeViewModel
                // The completion callback runs before the ComposeLaunchAction coroutine is
                // started.
                vm.reset(); vm.onComplete.invoke()
                Jobs.launch(vm.viewModelScope, null, ComposeLaunchAction(vm, null), 3)
            }
            11 -> (receiver as ComposeViewModel).submit()
            12 -> (receiver as ComposeViewModel).back()
            13 -> (receiver as ComposeViewModel).skip()
            // Indexes 15 to 19 perform the same calls as 9 to 13.
            15 -> {
                val vm = receiver as ComposeViewModel
                vm.reset(); vm.onDismiss.invoke(); vm.reporter.report(ErrorCode.Cancelled, null)
            }
            16 -> {
                val vm = receiver as ComposeViewModel
                vm.reset(); vm.onComplete.invoke()
                Jobs.launch(vm.viewModelScope, null, ComposeLaunchAction(vm, null), 3)
            }
            17 -> (receiver as ComposeViewModel).submit()
            18 -> (receiver as ComposeViewModel).back()
            19 -> (receiver as ComposeViewModel).skip()

            21 -> {
                val manager = receiver as m0.h_2
                val owner = manager.a
                val activeNode = owner.h
                val targetNodes = manager.c
                val eventNodes = manager.d
                // With no active node, every element of eventNodes receives Inactive through D.
                if (activeNode == null) {
                    // Walk the set's control bytes and mark every stored node inactive
                    val elements = eventNodes.b
                    val metadata = eventNodes.a
                    // Each metadata long covers a group of eight slots, and the last long is not
                    // scanned. For example, size 3 gives lastIndex 1, so groups 0 and 1 are read,
                    // and a size below 2 skips the scan entirely.
                    val lastIndex = metadata.size - 2
                    if (lastIndex >= 0) {
                        var i = 0
                        while (true) {
                            var slot = metadata[i]
                            // Groups for which this bit test equals the constant are skipped
                            // whole. Otherwise the group's bytes are read from lowest to highest.
                            if ((slot.inv() shl 7 and slot and -0x7f7f7f7f7f7f7f80L) != -9187201950435737472L) {
                                // The count is 8 for every group before lastIndex and 7 for the
                                // group at lastIndex. For example, i=0 and lastIndex=1 gives
                                // inv(-1)=0, so the count is 8, while i=1 gives inv(0)=-1, whose
                                // top bit makes the count 7.
                                val count = 8 - ((i - lastIndex).inv() ushr 31)
                                for (j in 0 until count) {
                                    // A byte below 128 marks a slot whose element is read at index
                                    // i*8+j. For example, group 2, byte 3 reads elements[19].
                                    if ((slot and 0xffL) < 128L) {
                                        (elements[(i shl 3) + j] as m0.e_2).D(m0.v_2.Inactive)
                                    }
                                    slot = slot shr 8
                                }
                                // A short group can only be the one at lastIndex, so the scan ends
                                // there.
                                if (count != 8) break
                            }
                            if (i == lastIndex) break
                            i++
                        }
                    }
                } else if (activeNode.n_2) {
                    // J0 is called on the active node only when targetNodes reports it through c.
                    if (targetNodes.c(activeNode)) {
                        activeNode.J0()
                    }
                    // The state is read once, before the walk, so every near ancestor receives the
                    // same value.
                    val focusState = activeNode.I0()
                    // An unattached node is reported through C0.a_2.b, and the walk still
                    // proceeds.
                    if (!activeNode.a.n_2) {
                        C0.a_2.b("visitAncestors called on an unattached node")
                    }
                    // Visit ancestors: the nearest focus event nodes get the active state, the rest ActiveParent
                    var node: h0.o_2? = activeNode.a
                    var layoutNode = F0.f_2.x(activeNode)
                    var focusTargetCount = 0
                    while (layoutNode != null) {
                        // A layout node is entered only when its chain's aggregate flags include a
                        // 0x1400 bit. Otherwise the walk moves straight to the next layout node.
                        if (((layoutNode.E.g as h0.o_2).d and 0x1400) != 0) {
                            while (node != null) {
                                val kindSet = node.c
                                if ((kindSet and 0x1400) != 0) {
                                    if ((kindSet and 0x400) != 0) {
                                        // The count tracks how many nodes with the 0x400 bit have
                                        // been passed, starting from activeNode.a.
                                        focusTargetCount++
                                    }
                                    if (node is m0.e_2 && eventNodes.c(node)) {
                                        // For example, an event node met before any 0x400 node, or
                                        // right after the first one, gets focusState. One met
                                        // after a second 0x400 node gets ActiveParent.
                                        if (focusTargetCount <= 1) {
                                            node.D(focusState)
                                        } else {
                                            node.D(m0.v_2.ActiveParent)
                                        }
                                        // Each updated node is handed to eventNodes.k before the
                                        // walk continues, so the sweep below works on what is left
                                        // in the set.
                                        eventNodes.k(node)
                                    }
                                }
                                node = node.e
                            }
                        }
                        layoutNode = layoutNode.x()
                        val chain = layoutNode?.E
                        // The inner walk resumes from the head of the next layout node's chain, or
                        // stops when there is no next layout node.
                        node = if (chain != null) chain.f as F0.E0_2 else null
                    }
                    // Remaining nodes are no longer on the focused path
                    val elements = eventNodes.b
                    val metadata = eventNodes.a
                    val lastIndex = metadata.size - 2
                    if (lastIndex >= 0) {
                        var i = 0
                        while (true) {
                            var slot = metadata[i]
                            if ((slot.inv() shl 7 and slot and -0x7f7f7f7f7f7f7f80L) != -9187201950435737472L) {
                                val count = 8 - ((i - lastIndex).inv() ushr 31)
                                for (j in 0 until count) {
                                    if ((slot and 0xffL) < 128L) {
                                        (elements[(i shl 3) + j] as m0.e_2).D(m0.v_2.Inactive)
                                    }
                                    slot = slot shr 8
                                }
                                if (count != 8) break
                            }
                            if (i == lastIndex) break
                            i++
                        }
                    }
                }
                // owner.e() runs when no node is active or owner.c reports Inactive.
                if (owner.h == null || owner.c.I0() == m0.v_2.Inactive) owner.e()
                // Both sets are cleared through b() and manager.e is reset once every path above
                // has finished.
                targetNodes.b(); eventNodes.b(); manager.e = false
            }

            22 -> {
                val flow = (receiver as PaymentViewModel).state
                while (true) {
                    val cur = flow.value
                    // The same retrying compare-and-set update, applied to the PaymentViewModel
                    // state.
                    if (flow.compareAndSet(cur, cur.copy(null, null, false, null, null, null, null, null, null, null, 66060287))) break
                }
            }
            23 -> {
                val vm = receiver as PaymentViewModel
                // With no selected option, nothing changes and the processing flag is left alone.
                val option = vm.state.value.selectedOption()
                if (option != null) {
                    PaymentViewModel.setProcessing(vm, true)
                    // Processing is set before launch. The expanded flag is true only for an
                    // ExpandablePaymentOption whose isExpanded() returns true.
                    Jobs.launch(vm.viewModelScope, null, ProcessPaymentMethod((option as? ExpandablePaymentOption)?.isExpanded() == true, vm, option, null), 3)
                }
            }
            24 -> {
                val vm = receiver as PaymentViewModel
                // Emits a PayAnotherWay choice together with the selection mapped from vm.args.
                vm.onResult.invoke(PaymentSelectionEvent(PaymentChoice.PayAnotherWay, SelectionMapper.toPaymentSelection(vm.args)))
            }
            25 -> {
                val vm = receiver as LinkSignupViewModel
                // Everything below runs only while the state source has no result yet.
                if (vm.stateSource.getter.invoke().result == null) {
                    val flow = vm.state
                    while (true) {
                        val cur = flow.value
                        if (flow.compareAndSet(cur, cur.copy(true, null, 27))) break
                    }
                    val args = vm.args
                    val clientSecret = args.clientSecret
                    val handle = vm.savedStateHandle
                    // The flag is stored in the SavedStateHandle, so a launch is attempted at most
                    // once per saved state. The flag is set even when neither clientSecret nor
                    // elementsSessionId is present and nothing gets launched.
                    if (handle.get<Any>("has_launched") != true) {
                        handle["has_launched"] = true
                        val nameSource = vm.nameSource
                        val isPayment = args.isPayment
                        val withDeviceData = args.withDeviceData
                        val configProvider = vm.configProvider
                        if (clientSecret != null) {
                            // With withDeviceData set, the option combines the supplier's value
                            // with vm.deviceData(). Otherwise vm.confirmationOption() is used.
                            val confirm: ConfirmationOption = if (withDeviceData)
                                ConfirmationOptionWithDeviceData(nameSource.supplier.invoke(), vm.deviceData())
                            else vm.confirmationOption()
                            // The signup status is posted only on the clientSecret path, before
                            // the launcher is checked.
                            vm.status.post(LinkSignupStatus)
                            if (isPayment) {
                                val launcher = vm.confirmationLauncher
                                if (launcher != null) {
                                    val config = configProvider.get()
                                    val accountConfig = configProvider.get()
                                    val publishableKey = config.publishableKey
                                    val accountId = accountConfig.accountId
                                    when (launcher.mode) {
                                        // Mode 0 passes false and any other mode passes true. With
                                        // no launcher, nothing is launched.
                                        0 -> launcher.handler.launch(PaymentResultParams(publishableKey, accountId, clientSecret, confirm, false, launcher.settings, launcher.label), null)
                                        else -> launcher.handler.launch(PaymentResultParams(publishableKey, accountId, clientSecret, confirm, true, launcher.settings, launcher.label), null)
                                    }
                                }
                            } else {
                                val launcher = vm.confirmationLauncher
                                if (launcher != null) {
                                    val config = configProvider.get()
                                    val accountConfig = configProvider.get()
                                    val publishableKey = config.publishableKey
                                    val accountId = accountConfig.accountId
                                    when (launcher.mode) {
                                        0 -> launcher.handler.launch(SetupResultParams(publishableKey, accountId, clientSecret, confirm, false, launcher.settings, launcher.label), null)
                                        else -> launcher.handler.launch(SetupResultParams(publishableKey, accountId, clientSecret, confirm, true, launcher.settings, launcher.label), null)
                                    }
                                }
                            }
                        } else {
                            val elementsSessionId = args.elementsSessionId
                            if (elementsSessionId != null) {
                                val confirm: ConfirmationOption = if (withDeviceData)
                                    ConfirmationOptionWithDeviceData(nameSource.supplier.invoke(), vm.deviceData())
                                else vm.confirmationOption()
                                if (isPayment) {
                                    val launcher = vm.confirmationLauncher
                                    if (launcher != null) {
                                        val config = configProvider.get()
                                        val accountConfig = configProvider.get()
                                        val intentConfig = args.intentConfig
                                        // Amount and currency are null when intentConfig has no
                                        // amount.
                                        val amount = intentConfig.amount?.value?.toInt()
                                        val currency = intentConfig.amount?.currency
                                        val configurationId = args.configurationId
                                        val publishableKey = config.publishableKey
                                        val accountId = accountConfig.accountId
                                        when (launcher.mode) {
                                            // Both modes build identical intent parameters.
                                            0 -> launcher.handler.launch(PaymentIntentConfirmParams(publishableKey, accountId, confirm, launcher.settings, launcher.label, elementsSessionId, null, configurationId, amount, currency), null)
                                            else -> launcher.handler.launch(PaymentIntentConfirmParams(publishableKey, accountId, confirm, launcher.settings, launcher.label, elementsSessionId, null, configurationId, amount, currency), null)
                                        }
                                    }
                                } else {
                                    val launcher = vm.confirmationLauncher
                                    if (launcher != null) {
                                        val config = configProvider.get()
                                        val accountConfig = configProvider.get()
                                        val configurationId = args.configurationId
                                        val publishableKey = config.publishableKey
                                        val accountId = accountConfig.accountId
                                        when (launcher.mode) {
                                            // This constructor takes label before settings, the
                                            // reverse of the order used by
                                            // PaymentIntentConfirmParams, and it takes no amount
                                            // or currency.
                                            0 -> launcher.handler.launch(SetupIntentConfirmParams(publishableKey, accountId, confirm, launcher.label, launcher.settings, elementsSessionId, null, configurationId), null)
                                            else -> launcher.handler.launch(SetupIntentConfirmParams(publishableKey, accountId, confirm, launcher.label, launcher.settings, elementsSessionId, null, configurationId), null)
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Calls finish with true on the signup view model.
            26 -> (receiver as LinkSignupViewModel).finish(true)

            27 -> {
                val flow = (receiver as OtpViewModel).state
                while (true) {
                    val cur = flow.value
                    // The same retrying compare-and-set update, applied to the OTP state.
                    if (flow.compareAndSet(cur, cur.copy(0L, null, false, 7))) break
                }
            }
            // Delegates the resend to the OTP view model.
            28 -> (receiver as OtpViewModel).resend()
            else -> (receiver as VerificationViewModel).dismiss()
        }
    }
}
