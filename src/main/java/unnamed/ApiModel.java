/*
 * Wraps the user tab's two backend calls and returns the raw envelopes, so callers choose how to
 * unwrap and schedule them.
 */
package unnamed;

import com.mimeren.cti.cpc_bean.MineUserBean;
import com.mimeren.cti.cpc_bean.TradeRecordsListBean;
import com.mimeren.cti.cpc_network.ApiClient;
import com.mimeren.cti.cpc_network.ApiService;
import com.mimeren.cti.cpc_network.BaseResponse;

import io.reactivex.Flowable;

/**
 * The user tab's requests.
 */
public class ApiModel {
    /**
     * The client is built once per ApiModel, from whatever application Navigator holds when the
     * model is constructed.
     */
    public ApiService apiService = ApiClient.create(Navigator.getApplication());

    public Flowable<BaseResponse<MineUserBean>> getMineUser() {
        return apiService.getMineUser();
    }

    /**
     * The status goes unchanged to getLoanRecords; AppState.statusFor produces such values.
     */
    public Flowable<BaseResponse<TradeRecordsListBean>> getTradeRecords(String status) {
        return apiService.getLoanRecords(status);
    }
}
