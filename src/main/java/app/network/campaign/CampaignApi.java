package app.network.campaign;

import app.api.campaign.CampaignService;

import c0.b0_2;
import c0.n0.c;

import com.dalvovel.dalvovel_suprone_android.dto.program_pages.response.CampaignListDto;

import f0.e0_2;
import f0.f0_2;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

import v.x.d;
import v.z.c.j;

public final class CampaignApi {
    /**
     * A new client and service are built on every call, so nothing configured here carries over
     * between calls.
     */
    public final Object fetchCampaigns(d<? super e0_2<CampaignListDto>> continuation) {
        f0_2.b builder = u.c.a.a.a.u("https://backend.example");
        // HTTP client with logging switched off and 60 second timeouts
        b0_2.a clientBuilder = new b0_2.a();
        c0.o0.a loggingInterceptor = new c0.o0.a(null, 1);
        c0.o0.a.a_2 level = c0.o0.a.a_2.NONE;
        j.f(level, "<set-?>");
        loggingInterceptor.b_4 = level;
        clientBuilder.y = c.d("timeout", 60, TimeUnit.SECONDS);
        clientBuilder.z = c.d("timeout", 60, TimeUnit.SECONDS);
        clientBuilder.h_2 = false;
        clientBuilder.i = false;
        j.f(loggingInterceptor, "interceptor");
        // The fixed argument 100 is sent with every campaign request made through this class.
        return ((CampaignService) u.c.a.a.a.B(builder.d, Objects.requireNonNull(u.c.a.a.a.v(clientBuilder.c_3, u.c.a.a.a.x(clientBuilder.c_3, loggingInterceptor, false, "interceptor"), clientBuilder, builder), "factory == null"), builder, CampaignService.class)).fetchCampaigns(100, continuation);
    }
}
