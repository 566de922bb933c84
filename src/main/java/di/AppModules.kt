/*
 * Declares the app's Koin graph in four modules, which appModules returns for startup. single
 * gives one shared instance, factory a new one per request, and viewModel one kept by the asking
 * screen's ViewModelStore. Each get() is resolved by the type at that position of the constructor,
 * so adding, removing or reordering a constructor parameter means changing the get() calls here.
 * Network pieces chain: interceptors, then OkHttpClientProvider, then RetrofitProvider, then the
 * service interfaces made from its retrofit.
 */
package di

import app.mercenaries.guild.MercenariesGuildViewModel
import adapters.HuntersGuildViewModel
import app.main.map.MapViewModel
import adapters.HgRepository
import app.character.CharacterViewModel
import app.character3.CharacterRepository
import app.character3.ResourcesRepository
import app.cooldown.LgRepository
import app.main.map.MapRepository
import app.mercenaries.guild.MgRepository
import app.armyinfo.ArmyInfoViewModel
import app.playerinfo.PlayerInfoViewModel
import app.state.TransferLogViewModel
import app.castle.web.CastleScreenPresenter
import app.fenlaza.FenlaZaScript
import app.inventory.InventoryScreen
import app.recruiting.RecruitingPageCleaner
import app.skills.SkillsViewModel
import lease.LeaseScreenScript
import app.ads3.AdPointsStore
import app.ads3.HeroesAds
import app.result.SupportDevelopmentViewModel
import app.cardgame.TavernViewModel
import app.tavern.create.CreateCardGameViewModel
import app.cards.CardsViewModel
import billing.BillingClientFactory
import billing.SubscriptionHandler
import settings.SettingsViewModel
import android.content.Context
import android.content.SharedPreferences
import android.webkit.WebSettings
import android.webkit.WebView
import analytics3.AnalyticsLogger
import androidx.room.Room
import app.http.HttpService
import app.interceptors.AddCookiesInterceptor
import app.interceptors.RedirectionInterceptor
import app.zenrinix.ZenriNixApi
import app.zenrinix.ZenriNixViewModel
import app.zenrinix.create.CreateZenriNixViewModel
import app.battle3.BattleViewModel
import app.battle2.AutoBattleResultsScript
import app.interceptors.ReloginInterceptor
import app.interceptors.RetrieveCookiesInterceptor
import app.login.LoginViewModel
import app.menu.MenuRepository
import app.mercenaries.notification.MgReadinessNotification
import app.network.CookiesRepository
import app.network.HeroesApiService
import app.network.OkHttpClientProvider
import app.network.RetrofitProvider
import app.notification.NotificationChannelFactory
import app.notification.NotificationFactory
import app.notification.UsernameRetriever
import app.notifications.WorkaholicNotificationManager
import app.readiness.ReadinessNotifier
import authentication.LogoutInteractor
import com.nordenor.`as`.heroeswm.AppActivity
import com.nordenor.`as`.heroeswm.db.AppDatabase
import drawer.DrawerViewModel
import login.LoginApiService
import navigation.NavigationDispatcher
import navigation.NavigationExecutor
import org.koin.android.ext.koin.androidContext
import app.main.map.MapApiService
import app.parser.job.FacilityApiService
import app.list.FacilityViewModel
import app.auction.AuctionViewModel
import app.market.newlot.NewLotViewModel
import bookmark.BookmarkViewModel
import lot.MarketViewModel
import solvavo.SolvaVoViewModel
import maillist.MailListViewModel
import app.mail.outgoing.OutgoingMailViewModel
import composite.MailDetailsViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module
import reminder.HuntReadinessReminder

/** The app's Koin modules, started by HeroesApplication. Each screen's issue adds its entries. */
fun appModules(): List<Module> = listOf(appModule, networkModule, dataModule, viewModelModule)

private val appModule = module {
    single { NavigationDispatcher() }
    // The caller passes its AppActivity as a parameter, and each request builds a new
    // NavigationExecutor around it.
    factory { (activity: AppActivity) -> NavigationExecutor(activity) }
    // One preferences file, named by PREFERENCES, private to the app.
    single<SharedPreferences> { androidContext().getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE) }
    // The WebSettings come from a WebView made on the first request. A WebView has to be created
    // on the main thread, so that first request has to come from it.
    single<WebSettings> { WebView(androidContext()).settings }
    single { AnalyticsLogger(androidContext()) }
    single { NotificationFactory(androidContext()) }
    single { NotificationChannelFactory(androidContext()) }
    single { UsernameRetriever(get(), get<AppDatabase>().usernameDao()) }
    single { ReadinessNotifier(androidContext()) }
    single { HuntReadinessReminder(androidContext()) }
    single { MgReadinessNotification(androidContext()) }
    single { WorkaholicNotificationManager(androidContext(), get(), get(), get(), get()) }
    single { LogoutInteractor(get(), get(), get(), get(), get(), get(), get()) }
    single { BillingClientFactory(androidContext()) }
    single { SubscriptionHandler(get(), get()) }
    single { AdPointsStore(get()) }
    single { HeroesAds(get(), androidContext(), get(), get(), get()) }
}

private val networkModule = module {
    // LoginApiService, HttpService and LogoutInteractor are resolved only on first use. The
    // services come from RetrofitProvider, which is built from OkHttpClientProvider, itself built
    // from get() arguments, so resolving them while this interceptor is constructed could run in a
    // circle.
    single { ReloginInterceptor(get(), get(), get(), lazy { get<LoginApiService>() }, lazy { get<HttpService>() }, get(), lazy { get<LogoutInteractor>() }) }
    single { RetrieveCookiesInterceptor(get()) }
    single { AddCookiesInterceptor(get()) }
    single { RedirectionInterceptor(get()) }
    // The first argument is a fixed false; the other four come from the graph.
    single { OkHttpClientProvider(false, get(), get(), get(), get()) }
    single { RetrofitProvider(get()) }
    // Every service interface is created from the one Retrofit instance, so all share its client,
    // its interceptors and its base URL.
    single { get<RetrofitProvider>().retrofit.create(HttpService::class.java) }
    single { get<RetrofitProvider>().retrofit.create(HeroesApiService::class.java) }
    single { get<RetrofitProvider>().retrofit.create(LoginApiService::class.java) }
    single { get<RetrofitProvider>().retrofit.create(MapApiService::class.java) }
    single { get<RetrofitProvider>().retrofit.create(FacilityApiService::class.java) }
    single { get<RetrofitProvider>().retrofit.create(ZenriNixApi::class.java) }
}

private val dataModule = module {
    // The database is built once, in the file AppDatabase.DATABASE_NAME. Every DAO below is taken
    // from this one instance.
    single { Room.databaseBuilder(androidContext(), AppDatabase::class.java, AppDatabase.DATABASE_NAME).build() }
    single { CookiesRepository(get<AppDatabase>().cookiesDao()) }
    single { MenuRepository() }
    // DAOs are registered on their own so that repositories and view models can get() them by
    // type.
    single { get<AppDatabase>().usernameDao() }
    single { get<AppDatabase>().welriVoUpdatedDao() }
    single { get<AppDatabase>().characterDao() }
    single { get<AppDatabase>().characteristicsDao() }
    single { get<AppDatabase>().armyDao() }
    single { get<AppDatabase>().skillsDao() }
    single { get<AppDatabase>().guildSkillsDao() }
    single { get<AppDatabase>().resourcesDao() }
    single { get<AppDatabase>().timerDao() }
    single { get<AppDatabase>().alnoFenDao() }
    single { get<AppDatabase>().mgTimerDao() }
    single { get<AppDatabase>().bookmarkDao() }
    single { ResourcesRepository(get(), get()) }
    single { LgRepository(get(), get(), get()) }
    single { HgRepository(get(), get(), get()) }
    single { MgRepository(get(), get(), get()) }
    single { MapRepository(get(), get(), get(), get(), get(), get()) }
    // CharacterRepository takes thirteen graph values, matched to its parameters by type and
    // position.
    single { CharacterRepository(get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get()) }
}

private val viewModelModule = module {
    viewModel { LoginViewModel(get(), get(), get(), get(), get(), get(), get()) }
    viewModel { DrawerViewModel(get(), get(), get(), get()) }
    viewModel { SettingsViewModel(get(), get()) }
    viewModel { SupportDevelopmentViewModel(get(), get(), get(), get(), get()) }
    viewModel { TavernViewModel(get(), get(), get(), get(), get(), get(), get()) }
    viewModel { CreateCardGameViewModel(get(), get(), get()) }
    viewModel { CardsViewModel(get(), get(), get(), get()) }
    viewModel { CharacterViewModel(get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get()) }
    viewModel { MapViewModel(get(), get(), get(), get(), get(), get(), get(), get(), get()) }
    viewModel { HuntersGuildViewModel(get(), get(), get(), get(), get(), get(), get(), get()) }
    viewModel { MercenariesGuildViewModel(get(), get(), get(), get(), get(), get(), get()) }
    viewModel { ZenriNixViewModel(get(), get(), get(), get(), get(), get(), get()) }
    viewModel { CreateZenriNixViewModel(get(), get(), get()) }
    viewModel { BattleViewModel(get(), get(), get(), get(), get()) }
    viewModel { AutoBattleResultsScript(get(), get(), get()) }
    viewModel { InventoryScreen(get(), get(), get(), get()) }
    viewModel { LeaseScreenScript(get(), get(), get()) }
    viewModel { RecruitingPageCleaner(get(), get(), get()) }
    viewModel { FenlaZaScript(get(), get(), get()) }
    viewModel { CastleScreenPresenter(get(), get(), get()) }
    viewModel { SkillsViewModel(get(), get(), get()) }
    viewModel { ArmyInfoViewModel(get(), get(), get()) }
    // The third constructor argument comes from the caller's parametersOf; every other position
    // comes from the graph.
    viewModel { params -> PlayerInfoViewModel(get(), get(), params.get(), get(), get(), get(), get()) }
    // The first argument is the player id that TransferLogFragment passes from its arguments.
    viewModel { params -> TransferLogViewModel(params.get(), get(), get(), get(), get(), get(), get()) }
    viewModel { NewLotViewModel(get(), get(), get(), get()) }
    // AuctionViewModel takes nothing from the graph.
    viewModel { AuctionViewModel() }
    viewModel { MarketViewModel(get(), get(), get(), get(), get(), get(), get()) }
    viewModel { BookmarkViewModel(get(), get()) }
    viewModel { SolvaVoViewModel(get(), get(), get(), get(), get(), get()) }
    viewModel { MailListViewModel(get(), get(), get(), get(), get(), get()) }
    viewModel { OutgoingMailViewModel(get(), get(), get(), get(), get(), get()) }
    viewModel { params -> MailDetailsViewModel(params.get(), get(), get(), get(), get()) }
    // getOrNull makes the second argument optional: it is null when the caller passes no
    // parameters.
    viewModel { params -> FacilityViewModel(get(), params.getOrNull(), get(), get(), get(), get(), get(), get(), get(), get(), get()) }
}

/**
 * The name of the preferences file. Changing it makes the app read a different file, empty at
 * first.
 */
private const val PREFERENCES = "heroes_preferences"
